// Stand-in for the graph library: the size of the box that a bend point is searched against.
package L.algo;

public class LineSegment
{
  private final double width;
  private final double height;

  public LineSegment(double width, double height)
  {
    this.width = width;
    this.height = height;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }
}
