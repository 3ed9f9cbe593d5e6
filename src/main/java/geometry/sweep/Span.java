/*
 * Holds a coordinate and a limit set at construction, plus an owner Handle and a flag that callers
 * set.
 */
package geometry.sweep;

import geometry.base.Handle;

class Span {
    public double coordinate;
    public double limit;
    public Handle owner;
    public boolean flagged;

    Span(double coordinate, double limit) {
        this.coordinate = coordinate;
        this.limit = limit;
    }

    public String toString() {
        return "c=" + coordinate + "/l=" + limit;
    }
}
