/*
 * Graph container that exposes its current graph as a RouteGraph.
 */
package app.layout;

public class GraphView extends L.graph.GraphContainer
{
  public GraphView() { }

  public GraphView(RealizerFactory rfactory)
  {
    super(rfactory); 
  }

  public RouteGraph getGraph()
  {
    // A current graph of another type throws ClassCastException here.
    return (RouteGraph) currentGraph();
  }

  /**
   * Creates the realizer factory for this view.
   */
  public RealizerFactory createRealizer()
  {
    return new DefaultRealizerFactory(this);
  }
}
