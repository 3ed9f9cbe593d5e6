// Stand-in for the graph library: an offset given by x and y.
package L.geom;

public class Offset extends java.awt.geom.Point2D.Double
{
  public Offset(double x, double y)
  {
    super(x, y);
  }
}
