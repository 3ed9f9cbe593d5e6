// Stand-in for the graph library: a node of a Graph.
package L.graph;

public class Node
{
  private final Graph graph;

  Node(Graph graph)
  {
    this.graph = graph;
  }

  public Graph getGraph()
  {
    return graph;
  }
}
