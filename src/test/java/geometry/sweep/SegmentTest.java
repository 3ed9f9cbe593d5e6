/*
 * Checks that Segment reports start, end, span and midpoint on a primary and a secondary axis, the
 * primary being x unless the vertical flag is true.
 */
package geometry.sweep;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SegmentTest {
    private static double[] axes(Segment s) {
        return new double[] {s.getStartPrimary(), s.getEndPrimary(), s.getSpanPrimary(), s.getMidPrimary(),
                s.getStartSecondary(), s.getEndSecondary(), s.getSpanSecondary(), s.getMidSecondary()};
    }

    @Test
    public void primaryAxisFollowsTheVerticalFlag() {
        // x 1..7 gives span 6 and mid 4; y 2..10 gives span 8 and mid 6.
        assertArrayEquals(new double[] {1, 7, 6, 4, 2, 10, 8, 6}, axes(new Segment(1, 2, 7, 10, false)), 0);
        assertArrayEquals(new double[] {2, 10, 8, 6, 1, 7, 6, 4}, axes(new Segment(1, 2, 7, 10, true)), 0);
    }
}
