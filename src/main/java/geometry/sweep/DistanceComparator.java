/*
 * Compares two Crossing objects by the total distance that a ValueMap holds for each crossing's
 * edge. Ties are broken by the vertical flag and then by coordinate, so a sorted collection can
 * take the crossings in that order.
 */
package geometry.sweep;

import geometry.base.ValueMap;

import java.util.Comparator;

// orders by total distance, then vertical crossings first, then by descending coordinate
class DistanceComparator implements Comparator {
    private final ValueMap totalDistances;
    private final Sweeper sweeper;

    DistanceComparator(Sweeper sweeper, ValueMap totalDistances) {
        this.sweeper = sweeper;
        this.totalDistances = totalDistances;
    }

    public int compare(Object o, Object o1) {
        Crossing crossing = (Crossing) o;
        Crossing crossing1 = (Crossing) o1;
        // Distances are looked up per edge, so two crossings on the same edge always tie here and
        // fall through to the later tests.
        int compare = GeometryUtil.compare(totalDistances.getDouble(crossing.getEdge()), totalDistances.getDouble(crossing1.getEdge()));
        if (compare != 0) {
            return compare;
        } else if (crossing.isVertical() != crossing1.isVertical()) {
            if (crossing.isVertical()) {
                return -1;
            }
            return 1;
        } else {
            return -GeometryUtil.compare(crossing.getCoordinate(), crossing1.getCoordinate());
        }
    }
}
