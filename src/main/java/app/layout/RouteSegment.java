/*
 * Abstract route piece that hands point and offset conversion in both directions, plus its origin
 * and target lookups, to one RouteLinker it builds in its constructor.
 */
package app.layout;

import L.geom.Offsets;
import L.geom.Position;
import L.model.Anchor;
import L.v.RoutePoint;

abstract class RouteSegment extends RouteBase
{
  /**
   * Created once per segment in the constructor and used by every accessor and conversion below.
   */
  final RouteLinker link;

  RouteSegment(RoutePoint origin, Anchor target, RoutePoint pointTarget)
  {
    super((byte) 2);
    link = new RouteLinker(origin, target, pointTarget);
  }

  public RoutePoint getOrigin()
  {
    return link.origin;
  }

  public RoutePoint getTarget()
  {
    return link.targetPoint;
  }

  public Position convertForward(Position point)
  {
    return link.convertForward(point);
  }

  public Position convertBackward(Position point)
  {
    return link.convertBackward(point);
  }

  public Offsets convertForward(Offsets offsets)
  {
    return link.convertForward(offsets);
  }

  public Offsets convertBackward(Offsets offsets)
  {
    return link.convertBackward(offsets);
  }

  void attachTo(RoutePoint newOrigin)
  {
    super.attachTo(newOrigin);
    // Runs after the base attach, so the linker's refresh follows whatever the base class changed.
    link.refresh();
  }
}
