package app.layout;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import L.v.RouteLayer;

/**
 * Looked up under PathPainter.class in RouterRegistry and kept as a configuration's painter.
 */
public interface PathPainter
{
  /**
   * Paints <code>path</code> into the graphics context <code>g</code>.
   * 
   * @param layer layer the path is painted for.
   * @param view view used while painting.
   * @param path path to paint.
   * @param g target graphics context to render to.
   */
  void paint(RouteLayer layer, GraphView view, GeneralPath path, Graphics2D g);
}
