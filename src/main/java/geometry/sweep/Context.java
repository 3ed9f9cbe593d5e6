package geometry.sweep;

/**
 * The weights that an edge contributes to a band: primary for a sloped edge, secondary for a
 * vertical one.
 */
class Context {
    private final double primaryWeight;
    private final double secondaryWeight;

    Context(double primaryWeight, double secondaryWeight) {
        this.primaryWeight = primaryWeight;
        this.secondaryWeight = secondaryWeight;
    }

    public double getPrimaryWeight() {
        return primaryWeight;
    }

    public double getSecondaryWeight() {
        return secondaryWeight;
    }
}
