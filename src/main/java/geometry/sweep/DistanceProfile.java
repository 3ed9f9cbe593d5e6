/*
 * Holds a list of Double values tied to a Tree and a count, and can divide every value by the
 * length of a ray.
 */
package geometry.sweep;

import geometry.base.Tree;
import geometry.shapes.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DistanceProfile {
    Tree source;
    int count;
    List values = new ArrayList();

    public DistanceProfile(Tree source, int count) {
        this.source = source;
        this.count = count;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public void scaleBy(Point ray, Point p) {
        double rayLength=ray.distance(p);
        // A zero length leaves the values unchanged, which avoids dividing by zero; for example, a
        // length of 2 turns 3.0 into 1.5.
        if (rayLength>0)
        {
            List newValues = new ArrayList();
            for (Iterator iter = values.iterator(); iter.hasNext();)
            {
                double value = ((Double) iter.next()).doubleValue();
                newValues.add(new Double(value / rayLength));
            }
            // The scaled values go into a new list that replaces the old one, rather than being
            // changed in place.
            values = newValues;
        }
    }
}
