// Stand-in for the graph library: a position given by x and y.
package L.geom;

public class Position extends java.awt.geom.Point2D.Double
{
  public Position(double x, double y)
  {
    super(x, y);
  }
}
