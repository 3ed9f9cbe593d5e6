// Stand-in for the graph library: an edge of a Graph, from source to target.
package L.graph;

public class Edge
{
  private final Graph graph;
  private final Node source;
  private final Node target;

  Edge(Graph graph, Node source, Node target)
  {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public Node source()
  {
    return source;
  }

  public Node target()
  {
    return target;
  }

  public Graph getGraph()
  {
    return graph;
  }
}
