package app.layout;

import java.util.Iterator;

import L.v.RoutePoint;

/**
 * Hands out iterators over the nodes and edges of a graph for a traversal mode.
 */
interface LayerIteratorSource
{
  Iterator nodeIterator(RoutePoint context, int traversalMode);

  Iterator edgeIterator(RoutePoint context, int traversalMode);
}
