// Stand-in for the graph library: a plain graph of nodes and edges kept in creation order.
package L.graph;

import java.util.ArrayList;
import java.util.List;

public class Graph
{
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();

  public Node createNode()
  {
    Node node = new Node(this);
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target)
  {
    Edge edge = new Edge(this, source, target);
    edges.add(edge);
    return edge;
  }

  public int getNodeCount()
  {
    return nodes.size();
  }

  public int getEdgeCount()
  {
    return edges.size();
  }

  public NodeCursor nodes()
  {
    return new NodeCursor(nodes);
  }

  public EdgeCursor edges()
  {
    return new EdgeCursor(edges);
  }
}
