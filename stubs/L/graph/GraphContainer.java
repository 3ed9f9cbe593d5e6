// Stand-in for the graph library: holds the graph that a view shows.
package L.graph;

public abstract class GraphContainer
{
  private final Graph graph;

  public GraphContainer()
  {
    graph = createRealizer().createGraph();
  }

  public GraphContainer(GraphFactory factory)
  {
    graph = factory.createGraph();
  }

  public abstract GraphFactory createRealizer();

  public Graph currentGraph()
  {
    return graph;
  }
}
