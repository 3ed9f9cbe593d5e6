/*
 * Checks that EdgeObject.contribution returns a Context weight when the edge, taken at the given
 * x, meets the band between two y bounds, and 0 otherwise. Here the sloped edge gives 3 and the
 * vertical ones 7. It also checks that createRecord copies the edge's y extent.
 */
package geometry.sweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EdgeObjectTest {
    private final Context context = new Context(3, 7);

    @Test
    public void contributesTheWeightOfAnEdgeMeetingTheBand() {
        // y = x / 2, so y = 1 at x = 2
        EdgeObject sloped = new EdgeObject(0, 0, 4, 2);
        assertEquals(3, sloped.contribution(null, 2, 0.5, 1.5, context), 0);
        assertEquals(0, sloped.contribution(null, 2, 1.5, 1.8, context), 0);
        assertEquals(0, sloped.contribution(null, 2, 3, 4, context), 0);

        assertEquals(7, new EdgeObject(1, 5, 1, 2).contribution(null, 1, 4, 6, context), 0);
        // Touching the band at its bound counts: this edge spans y 2..5 and the band ends at 2.
        assertEquals(7, new EdgeObject(1, 2, 1, 5).contribution(null, 1, 0, 2, context), 0);
        assertEquals(0, new EdgeObject(1, 2, 1, 5).contribution(null, 1, 6, 8, context), 0);
    }

    @Test
    public void recordSpansTheEdgesBounds() {
        EdgeObject edge = new EdgeObject(1, 5, 3, 2);
        Record record = edge.createRecord(true, 4);
        // The record's y bounds are the endpoints 5 and 2 in order, and its x is the argument 4,
        // not an endpoint.
        assertEquals(2, record.minY, 0);
        assertEquals(5, record.maxY, 0);
        assertEquals(4, record.x, 0);
        assertSame(edge, record.edge);
    }
}
