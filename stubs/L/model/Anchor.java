// Stand-in for the graph library: the point at which a target graph is anchored in its origin graph.
package L.model;

public class Anchor extends java.awt.geom.Point2D.Double
{
  public Anchor(double x, double y)
  {
    super(x, y);
  }
}
