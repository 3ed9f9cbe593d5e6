/*
 * Checks Slice, which keeps entries sorted by position within its primary range, with secondary
 * bounds ordered and clipped. It also keeps spans per direction and a second store of other
 * entries. Each test builds on the slice and trees held in fields, and the test that sets the
 * static Config.swapAxes restores it in a finally block.
 */
package geometry.sweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import geometry.base.Cursor;
import geometry.base.Tree;
import geometry.shapes.Point;

import org.junit.Test;

public class SliceTest {
    // primary range x 0..10, secondary range y 0..4
    private final Slice slice = new Slice(0, 0, 10, 4, false);
    private final Tree a = new Tree();
    private final Tree b = new Tree();

    /** The entries in order, as tree name, position and bounds. */
    private String entries() {
        StringBuilder result = new StringBuilder();
        for (Cursor iter = slice.getEntries(); iter.isValid(); iter.next()) {
            SliceEntry entry = (SliceEntry) iter.current();
            result.append(entry.tree == a ? " a" : " b").append((int) entry.position)
                    .append('[').append(entry.minY).append(',').append(entry.maxY).append(']');
        }
        return result.toString().trim();
    }

    @Test
    public void addsFindsAndRemovesSortedClippedEntries() {
        assertEquals(0, slice.countCrossings(null, null));
        // Bounds 6 and -2 are stored as 0..4: ordered, then clipped to the secondary range.
        slice.addEntry(a, 5, 6, -2);
        slice.addEntry(b, 3, 1, 2);
        // This second a at 5, with bounds 1..1, does not show up in the entries below.
        slice.addEntry(a, 5, 1, 1);
        slice.addEntry(b, 5, 1, 3);
        // Position 11 lies past the primary end 10 and is left out, while 10 itself is kept.
        slice.addEntry(a, 11, 0, 4);
        slice.addEntry(a, 10, 0, 4);
        // Equal positions keep insertion order: a5 was added before b5.
        assertEquals("b3[1.0,2.0] a5[0.0,4.0] b5[1.0,3.0] a10[0.0,4.0]", entries());
        assertEquals(3, slice.firstX(), 0);
        assertEquals(10, slice.lastX(), 0);
        assertEquals(3, slice.countCrossings(null, null));

        assertEquals(5, slice.findEntry(a, true).position, 0);
        // This is null although b has entries at 3 and 5; the same true flag lets removeAt(5,
        // true) take a5 but leave b5.
        assertNull(slice.findEntry(b, true));
        assertEquals(10, slice.findLastEntry(a).position, 0);

        slice.removeAt(5, true);
        assertEquals("b3[1.0,2.0] b5[1.0,3.0] a10[0.0,4.0]", entries());
        // b5 does not reach the upper edge
        slice.removeMatching(b, 5, false);
        slice.removeMatching(a, 10, false);
        assertEquals("b3[1.0,2.0] b5[1.0,3.0]", entries());
        slice.removeEntry(slice.findLastEntry(b));
        assertEquals("b3[1.0,2.0]", entries());

        SliceEntry old = slice.findLastEntry(b);
        // The new entry keeps position 3, and its bounds come from the points' y values: 9 clipped
        // to 4, and 2, in order.
        slice.replaceEntry(old, new Point(0, 9), new Point(0, 2));
        assertNotSame(old, slice.findLastEntry(b));
        assertEquals("b3[2.0,4.0]", entries());
    }

    @Test
    public void insertEntryMovesAnEntryLaterAndEarlierInOrder() {
        slice.addEntry(a, 1, 0, 4);
        slice.addEntry(b, 4, 0, 4);
        slice.addEntry(a, 6, 0, 4);
        slice.addEntry(b, 8, 0, 4);
        SliceEntry moved = slice.findEntry(b, true);
        // Moving b from 4 to 7 puts it after a6 and before b8.
        slice.insertEntry(moved, 7);
        assertEquals("a1[0.0,4.0] a6[0.0,4.0] b7[0.0,4.0] b8[0.0,4.0]", entries());
        slice.insertEntry(moved, 2);
        assertEquals("a1[0.0,4.0] b2[0.0,4.0] a6[0.0,4.0] b8[0.0,4.0]", entries());
        // 12 is past the primary end, so the entry stays at 2 and is still the one findEntry
        // returns.
        slice.insertEntry(moved, 12);
        assertSame(moved, slice.findEntry(b, true));
        assertEquals(2, moved.position, 0);
    }

    @Test
    public void insertEntryMovingEarlierDropsTheMovedEntrysOldCell() {
        slice.addEntry(a, 2, 0, 4);
        slice.addEntry(a, 5, 0, 4);
        slice.addEntry(a, 8, 0, 4);
        // The last a, at 8, moves to 1, ahead of the others.
        slice.insertEntry(slice.findLastEntry(a), 1);
        assertEquals("a1[0.0,4.0] a2[0.0,4.0] a5[0.0,4.0]", entries());
        // a2 already stands at the target, so the moved a5 is dropped
        slice.insertEntry(slice.findLastEntry(a), 2);
        assertEquals("a1[0.0,4.0] a2[0.0,4.0]", entries());
    }

    @Test
    public void keepsSpansPerDirection() {
        slice.addSpan(2, 5, true);
        slice.addSpan(3, 6, true);
        slice.addSpan(2, 7, false);
        assertEquals(2, slice.spanCount(true));
        assertEquals(7, ((Span) slice.getSpans(false).first()).limit, 0);
        // trimSpans(2) drops the spans at coordinate 2 in both directions and keeps the one at 3.
        slice.trimSpans(2);
        assertEquals(1, slice.spanCount(true));
        assertEquals(0, slice.spanCount(false));
        assertEquals(3, ((Span) slice.getSpans(true).first()).coordinate, 0);
        slice.clearSpans(true);
        assertEquals(0, slice.spanCount(true));
    }

    @Test
    public void keepsOtherEntriesClippedToThePrimaryRange() {
        slice.addOtherEntry(new SliceEntry(a, 2, -5, 3));
        // only touches the primary end, and outside the secondary range
        slice.addOtherEntry(new SliceEntry(b, 2, 10, 12));
        slice.addOtherEntry(new SliceEntry(b, 5, 0, 10));
        // Of the queries here only (0, 2, b) finds an entry, and clearOther then empties the
        // store.
        assertTrue(slice.hasOtherAt(0, 2, b));
        assertFalse(slice.hasOtherAt(-1, 2, b));
        assertFalse(slice.hasOtherAt(10, 2, a));
        assertFalse(slice.hasOtherAt(1, 2, a));
        assertFalse(slice.hasOtherAt(1, 5, a));
        slice.clearOther();
        assertFalse(slice.hasOtherAt(0, 2, b));
    }

    @Test
    public void theAxisSwapSettingStopsNoScan() {
        slice.addEntry(a, 1, 0, 4);
        slice.addEntry(b, 3, 0, 4);
        slice.addOtherEntry(new SliceEntry(a, 1, 0, 10));
        slice.addOtherEntry(new SliceEntry(a, 2, 0, 10));
        slice.addSpan(1, 5, true);
        slice.addSpan(2, 5, true);
        Config.swapAxes = 1;
        try {
            // With swapAxes at 1, the count, the lookup and the trim still give 2, true and one
            // span left.
            assertEquals(2, slice.countCrossings(null, null));
            assertTrue(slice.hasOtherAt(1, 2, b));
            slice.trimSpans(2);
            assertEquals(1, slice.spanCount(true));
        } finally {
            Config.swapAxes = 0;
        }
    }
}
