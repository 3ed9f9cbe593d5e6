package app.layout;

import L.geom.Offsets;
import L.geom.Position;
import L.model.Anchor;
import L.v.RoutePoint;

/**
 * Base of the route parts: keeps the kind and the origin graph.
 */
abstract class RouteBase
{
  final byte kind;
  RoutePoint origin;

  RouteBase(byte kind)
  {
    this.kind = kind;
  }

  void attachTo(RoutePoint newOrigin)
  {
    origin = newOrigin;
  }

  /**
   * Links an origin graph to a target graph anchored in it at the anchor's point, and converts
   * between their coordinates.
   */
  class RouteLinker
  {
    RoutePoint origin;
    final Anchor target;
    final RoutePoint targetPoint;

    RouteLinker(RoutePoint origin, Anchor target, RoutePoint targetPoint)
    {
      this.origin = origin;
      this.target = target;
      this.targetPoint = targetPoint;
      RouteBase.this.origin = origin;
    }

    /** Takes the origin from the enclosing route part, after attachTo changed it. */
    void refresh()
    {
      origin = RouteBase.this.origin;
    }

    Position convertForward(Position point)
    {
      return new Position(point.getX() - target.getX(), point.getY() - target.getY());
    }

    Position convertBackward(Position point)
    {
      return new Position(point.getX() + target.getX(), point.getY() + target.getY());
    }

    Offsets convertForward(Offsets offsets)
    {
      return shift(offsets, -1);
    }

    Offsets convertBackward(Offsets offsets)
    {
      return shift(offsets, 1);
    }

    /** Moves every point by the anchor's point, times sign. */
    private Offsets shift(Offsets offsets, int sign)
    {
      double[] coordinates = offsets.getCoordinates();
      for (int i = 0; i + 1 < coordinates.length; i += 2)
      {
        coordinates[i] += sign * target.getX();
        coordinates[i + 1] += sign * target.getY();
      }
      return new Offsets(coordinates);
    }
  }
}
