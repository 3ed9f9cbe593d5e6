// Stand-in for the graph library: a node's box, given by its centre, width and height.
package L.v;

import java.awt.geom.Point2D;

public class TextLabel
{
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public TextLabel(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }

  /** The border counts as inside. */
  public boolean contains(double px, double py)
  {
    return Math.abs(px - x) <= width / 2 && Math.abs(py - y) <= height / 2;
  }

  /**
   * Sets result to the point where the segment from (x1, y1) to (x2, y2) meets the border nearest
   * to (x1, y1). Returns false when the segment does not meet the border.
   */
  public boolean intersectLine(double x1, double y1, double x2, double y2, Point2D.Double result)
  {
    double dx = x2 - x1, dy = y2 - y1;
    // segment parameters at which the line crosses the left, right, top and bottom border lines
    double[] t = {(x - width / 2 - x1) / dx, (x + width / 2 - x1) / dx,
        (y - height / 2 - y1) / dy, (y + height / 2 - y1) / dy};
    double best = Double.POSITIVE_INFINITY;
    for (int i = 0; i < t.length; i++) {
      if (t[i] >= 0 && t[i] <= 1 && t[i] < best) {
        double off = i < 2 ? y1 + t[i] * dy - y : x1 + t[i] * dx - x;
        if (Math.abs(off) <= (i < 2 ? height : width) / 2) best = t[i];
      }
    }
    if (best > 1) return false;
    result.setLocation(x1 + best * dx, y1 + best * dy);
    return true;
  }

  public TextLabel copy()
  {
    return new TextLabel(x, y, width, height);
  }
}
