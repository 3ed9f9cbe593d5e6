package app.layout;

/**
 * The realizer factory that a GraphView creates for itself.
 */
class DefaultRealizerFactory implements RealizerFactory
{
  DefaultRealizerFactory(GraphView view)
  {
  }

  public L.graph.Graph createGraph()
  {
    return new RouteGraph();
  }
}
