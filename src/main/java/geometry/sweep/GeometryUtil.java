package geometry.sweep;

final class GeometryUtil {
    private GeometryUtil() {
    }

    /**
     * Returns -1, 0 or 1 as a is less than, equal to or greater than b.
     */
    static int compare(double a, double b) {
        if (a < b)
            return -1;
        if (a > b)
            return 1;
        return 0;
    }
}
