package app.layout;

import java.util.Iterator;

import L.v.RoutePoint;

/**
 * Yields the elements of a base iterator in order. Right after a node it yields the node's label
 * when the mode has a node bit beyond plain nodes (0x2c), and right after an edge the edge's
 * realizer when the mode has an edge bit beyond plain edges (0x50).
 */
class LayeredIterator implements Iterator
{
  private final RoutePoint context;
  private final Iterator base;
  private final boolean nodeLabels;
  private final boolean edgeRealizers;
  /** The label or realizer still to yield, or null. */
  private Object pending;

  LayeredIterator(RoutePoint context, Iterator base, int mode, boolean nodes)
  {
    this.context = context;
    this.base = base;
    nodeLabels = (mode & 0x2c) != 0;
    edgeRealizers = (mode & 0x50) != 0;
  }

  public boolean hasNext()
  {
    return pending != null || base.hasNext();
  }

  public Object next()
  {
    Object result = pending;
    if (result != null)
    {
      pending = null;
      return result;
    }
    result = base.next();
    if (result instanceof L.graph.Node)
    {
      if (nodeLabels) pending = context.getNodeLabel((L.graph.Node) result);
    }
    else if (edgeRealizers)
    {
      pending = context.getEdgeLabel((L.graph.Edge) result);
    }
    return result;
  }
}
