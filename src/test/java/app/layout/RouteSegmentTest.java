/*
 * Checks that a RouteSegment anchored at (10,20) converts points and offset lists by subtracting
 * the anchor forward and adding it back backward. It also checks that attachTo changes what
 * getOrigin returns.
 */
package app.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import L.geom.Offsets;
import L.geom.Position;
import L.model.Anchor;
import L.v.RoutePoint;

public class RouteSegmentTest
{
  @Test
  public void convertsByTheAnchorAndFollowsAttachTo()
  {
    RoutePoint origin = new RoutePoint();
    RoutePoint target = new RoutePoint();
    RouteSegment segment = new RouteSegment(origin, new Anchor(10, 20), target) { };
    // (15,27) minus the anchor (10,20) gives (5,7).
    Position forward = segment.convertForward(new Position(15, 27));
    assertEquals(new Position(5, 7), forward);
    assertEquals(new Position(15, 27), segment.convertBackward(forward));
    // The pairs (10,20) and (12,24) each lose the anchor, giving (0,0) and (2,4).
    Offsets offsets = segment.convertForward(new Offsets(new double[] {10, 20, 12, 24}));
    assertArrayEquals(new double[] {0, 0, 2, 4}, offsets.getCoordinates(), 0);
    assertArrayEquals(new double[] {10, 20, 12, 24}, segment.convertBackward(offsets).getCoordinates(), 0);
    assertSame(target, segment.getTarget());
    assertSame(origin, segment.getOrigin());
    RoutePoint other = new RoutePoint();
    segment.attachTo(other);
    assertSame(other, segment.getOrigin());
  }
}
