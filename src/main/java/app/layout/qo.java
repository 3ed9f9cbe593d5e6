package app.layout;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import L.v.RouteLayer;

/**
 * Looked up under qo.class in RouterRegistry and kept as a configuration's painter.
 */
public interface qo
{
  /**
   * Paints <code>pathOrigin</code> into the graphics context <code>g</code>.
   * 
   * @param context layer the path is painted for.
   * @param dataConverter view used while painting.
   * @param pathOrigin path to paint.
   * @param g target graphics context to render to.
   */
  void paint(RouteLayer context, GraphView dataConverter, GeneralPath pathOrigin, Graphics2D g);
}
