/*
 * A straight edge between two points that can build a Record covering its y-range and report what
 * it adds to a vertical window at a given x. A sloped edge adds the context's primary weight when
 * it passes through the window at that x. A vertical edge adds the secondary weight when it
 * overlaps the window, and every other case adds zero.
 */
package geometry.sweep;

import geometry.base.Tree;

class EdgeObject extends Edge {
    private final double startX;
    private final double startY;
    private final double endX;
    private final double endY;

    EdgeObject(double startX, double startY, double endX, double endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public String toString() {
        return "EdgeObject{" +
                '}';
    }

    Record createRecord(boolean edgeEvent, double eventX) {
        return new Record(edgeEvent, eventX, Math.min(startY, endY), Math.max(startY, endY), this);
    }

    double contribution(Tree tree, double x, double bottomY, double topY, Context context) {
        // Edges lying wholly above or wholly below the window give nothing, before any slope is
        // computed.
        if (topY < startY && topY < endY)
            return 0;
        if (bottomY > startY && bottomY > endY)
            return 0;

        final double normalCost = context.getPrimaryWeight();

        if (endX != startX) {
            // y of the edge at x
            double k = (endY - startY) / (endX - startX);
            double c = startY + k * (x - startX);

            if (c <= topY && c >= bottomY)
                return normalCost;
            else
                return 0;
        } else {
            double boundaryCost = context.getSecondaryWeight();

            // Either endpoint order is handled; for example, ends at y=2 and y=5 overlap a window
            // of [4,8] because 4<=5 and 8>=2.
            if (endY > startY) {
                if (bottomY <= endY && topY >= startY)
                    return boundaryCost;
                else
                    return 0;
            } else {
                if (bottomY <= startY && topY >= endY)
                    return boundaryCost;
                else
                    return 0;
            }
        }
    }

}
