/*
 * Checks that DistanceComparator orders crossings by the distance a ValueMap holds for each
 * crossing's edge, smallest first. Among equal distances, crossings built with true come before
 * those built with false, and then the larger third argument comes first.
 */
package geometry.sweep;

import static org.junit.Assert.assertEquals;

import geometry.base.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DistanceComparatorTest {
    @Test
    public void sortsByDistanceThenVerticalFirstThenLargerCoordinateFirst() {
        Edge near = new Edge() { };
        Edge far = new Edge() { };
        ValueMap distances = new ValueMap();
        distances.setDouble(near, 1);
        distances.setDouble(far, 2);
        Crossing farVertical = new Crossing(far, true, 9);
        Crossing nearHorizontal = new Crossing(near, false, 5);
        Crossing nearVertical1 = new Crossing(near, true, 1);
        Crossing nearVertical3 = new Crossing(near, true, 3);
        List crossings = new ArrayList(Arrays.asList(farVertical, nearHorizontal, nearVertical1, nearVertical3));
        Collections.sort(crossings, new DistanceComparator(new Sweeper(), distances));
        // near's distance 1 beats far's 2, so farVertical sorts last despite its flag; among
        // near's crossings, 3 precedes 1 and the false one follows both.
        assertEquals(Arrays.asList(nearVertical3, nearVertical1, nearHorizontal, farVertical), crossings);
    }
}
