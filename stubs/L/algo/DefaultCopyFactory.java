// Stand-in for the graph library: copies nodes and edges as plain elements.
package L.algo;

import L.graph.Edge;
import L.graph.Graph;
import L.graph.Node;

public class DefaultCopyFactory implements L.copy.CopyFactory
{
  public Node copyNode(Graph g, Node node)
  {
    return g.createNode();
  }

  public Edge copyEdge(Graph g, Node src, Node tgt, Edge edge)
  {
    return g.createEdge(src, tgt);
  }
}
