package geometry.sweep;

final class Config {
    /**
     * Non-zero swaps the axes that some slice operations read.
     */
    static int swapAxes = 0;
}
