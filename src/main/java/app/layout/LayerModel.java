package app.layout;

import L.v.RoutePoint;

/**
 * Tells the layer of a node or an edge, starting with layer 0.
 */
interface LayerModel
{
  int getLayer(RoutePoint graph, L.graph.Node node);

  int getLayer(RoutePoint graph, L.graph.Edge edge);
}
