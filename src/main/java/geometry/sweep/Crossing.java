package geometry.sweep;

/**
 * Where an edge crosses a vertical or a horizontal line, at the given coordinate.
 */
class Crossing {
    private final Edge edge;
    private final boolean vertical;
    private final double coordinate;

    Crossing(Edge edge, boolean vertical, double coordinate) {
        this.edge = edge;
        this.vertical = vertical;
        this.coordinate = coordinate;
    }

    public Edge getEdge() {
        return edge;
    }

    public boolean isVertical() {
        return vertical;
    }

    public double getCoordinate() {
        return coordinate;
    }
}
