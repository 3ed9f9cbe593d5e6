/*
 * Checks that DistanceProfile.scaleBy divides each entry of its values list by the distance
 * between two points, and leaves the list unchanged when that distance is zero, whether
 * Config.swapAxes is set or not.
 */
package geometry.sweep;

import static org.junit.Assert.assertEquals;

import geometry.base.Tree;
import geometry.shapes.Point;

import java.util.Arrays;

import org.junit.Test;

public class DistanceProfileTest {
    @Test
    public void scaleByDividesByTheDistanceUnlessItIsZero() {
        DistanceProfile profile = new DistanceProfile(new Tree(), 2);
        profile.values.addAll(Arrays.asList(10.0, 5.0));
        // From (0, 0) to (3, 4) the distance is 5, so 10 becomes 2 and 5 becomes 1.
        profile.scaleBy(new Point(0, 0), new Point(3, 4));
        assertEquals(Arrays.asList(2.0, 1.0), profile.values);
        profile.scaleBy(new Point(1, 1), new Point(1, 1));
        assertEquals(Arrays.asList(2.0, 1.0), profile.values);
    }

    @Test
    public void scaleByScalesEveryValueWhateverTheAxisSwapSetting() {
        DistanceProfile profile = new DistanceProfile(new Tree(), 2);
        profile.values.addAll(Arrays.asList(10.0, 5.0));
        Config.swapAxes = 1;
        try {
            profile.scaleBy(new Point(0, 0), new Point(3, 4));
        } finally {
            Config.swapAxes = 0;
        }
        assertEquals(Arrays.asList(2.0, 1.0), profile.values);
    }
}
