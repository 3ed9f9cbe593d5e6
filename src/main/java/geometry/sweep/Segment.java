/*
 * An axis-oriented segment between two points. Its vertical flag picks which coordinate counts as
 * primary: y for vertical segments and x otherwise, with the other coordinate as secondary.
 * Getters read the start, end, span and midpoint along either axis, and setEnds fills the two
 * Endpoint slots.
 */
package geometry.sweep;

import geometry.shapes.Point;

class Segment {
    public Point start;
    public Point end;
    private Endpoint[] ends;
    protected boolean vertical;
    private boolean closed;
    boolean marked;
    /**
     * minCoord and maxCoord start inverted, at the largest and the smallest float, so the first
     * value compared against each replaces it.
     */
    float minCoord = Float.MAX_VALUE;
    float maxCoord = -Float.MAX_VALUE;

    public Segment(double startX, double startY, double endX, double endY, boolean vertical) {
        start = new Point(startX, startY);
        end = new Point(endX, endY);
        // Both Endpoint slots stay null until setEnds is called.
        ends = new Endpoint[2];
        this.vertical = vertical;
    }

    public void setEnds(Endpoint end1, Endpoint end2) {
        ends[0] = end1;
        ends[1] = end2;
    }

    public void close() {
        closed = true;
    }

    public Endpoint getFirstEnd() {
        return ends[0];
    }

    public Endpoint getSecondEnd() {
        return ends[1];
    }

    /**
     * Spans are signed, end minus start; for example, a horizontal segment from x=5 to x=2 gives
     * -3.
     */
    public double getSpanPrimary() {
        if (vertical)
            return end.y - start.y;
        else
            return end.x - start.x;
    }

    public double getSpanSecondary() {
        if (vertical)
            return end.x - start.x;
        else
            return end.y - start.y;
    }

    public double getMidPrimary() {
        return (getStartPrimary() + getEndPrimary()) / 2;
    }

    public double getMidSecondary() {
        return (getStartSecondary() + getEndSecondary()) / 2;
    }

    public double getStartPrimary() {
        if (vertical)
            return start.y;
        else
            return start.x;
    }

    public double getEndPrimary() {
        if (vertical)
            return end.y;
        else
            return end.x;
    }

    public double getStartSecondary() {
        if (vertical)
            return start.x;
        else
            return start.y;
    }

    public double getEndSecondary() {
        if (vertical)
            return end.x;
        else
            return end.y;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isClosed() {
        return closed;
    }

    public String toString() {
        return "[" + (vertical ? "vertical" : "horizontal") + ";(" + start + ")(" + end + ")" + "]";
    }
}
