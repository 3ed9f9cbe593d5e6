package geometry.sweep;

/**
 * A sweep event for an edge at x, with the edge's bounds across the sweep line.
 */
class Record {
    final boolean edgeEvent;
    final double x;
    final double minY;
    final double maxY;
    final EdgeObject edge;

    Record(boolean edgeEvent, double x, double minY, double maxY, EdgeObject edge) {
        this.edgeEvent = edgeEvent;
        this.x = x;
        this.minY = minY;
        this.maxY = maxY;
        this.edge = edge;
    }
}
