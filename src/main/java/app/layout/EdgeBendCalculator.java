package app.layout;

import java.awt.geom.Point2D;

/**
 * Implementation of the {@link L.algo.BendPointCalculator} interface. Clips an
 * edge end against the node at the source or target of the edge.
 */
final class EdgeBendCalculator implements L.algo.BendPointCalculator 
{
  private L.v.RoutePoint graph;
  private boolean fromSource;
  private boolean clipToEdge;
  /**
   * Must be set before computeBendPoint(), which reads its source or target.
   */
  L.graph.Edge edge;
  Point2D.Double intersectionPoint = new Point2D.Double();

  EdgeBendCalculator(L.v.RoutePoint graph, boolean clipToEdge, boolean fromSource) 
  {
    this.graph = graph;
    this.fromSource = fromSource;
    this.clipToEdge = clipToEdge;
  }

  /**
   *
   * @see L.algo.BendPointCalculator#computeBendPoint(L.algo.LineSegment, double, double, double, double)
   */
  public L.geom.Offset computeBendPoint(L.algo.LineSegment lineSeg, double px, double py, double nx, double ny) {
    final L.v.TextLabel lbl;
    if (fromSource) {
      lbl = graph.getNodeLabel(this.edge.source());
    } else {
      lbl = graph.getNodeLabel(this.edge.target());
    }

    // px and py are offsets relative to the label origin (x0, y0).
    final double x0 = lbl.getX(), y0 = lbl.getY();

    // the point already lies inside the node
    if (lbl.contains(x0 + px, y0 + py)) {
      return null;
    }

    // only handle the case where the sizes match
    if (lbl.getWidth() != lineSeg.getWidth() || lbl.getHeight() != lineSeg.getHeight())
      return null;

    // walk along the search vector until a point inside the node is found
    double tx = x0 + px - nx * 5.0, ty = y0 + py - ny * 5.0;
    // Bounds the search length. For example, a 40x20 label gives factor 50, so steps 0 through 99
    // are tried.
    final double factor = 10.0 + Math.max(lbl.getWidth(), lbl.getHeight());
    double insideX = x0, insideY = y0;
    boolean inNode = false;
    for (double step = 0; step < factor * 2.0; ++step) {
      final double x = tx + step * nx;
      final double y = ty + step * ny;
      if (lbl.contains(x, y)) {
        insideX = x; insideY = y;
        // Backs off 2 units so the segment from the inside point to (tx, ty) crosses the label
        // border.
        tx = insideX - 2 * nx; ty = insideY - 2 * ny;
        inNode = true;
        break;
      }
    }

    if (inNode) {
      if (lbl.intersectLine(insideX, insideY, tx, ty, intersectionPoint))
        return new L.geom.Offset(
            intersectionPoint.x - x0,
            intersectionPoint.y - y0);
      else
        return new L.geom.Offset(px, py);
    } else if (clipToEdge) {
      // No inside point was found, so the point is clipped along the segment from the label
      // origin.
      tx = x0; ty = y0;

      if (lbl.intersectLine(tx, ty, x0 + px, y0 + py, intersectionPoint))
        return new L.geom.Offset(
            intersectionPoint.x - x0,
            intersectionPoint.y - y0);
      else
        return new L.geom.Offset(px, py);
    }

    return null;
  }
}
