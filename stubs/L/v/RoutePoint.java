// Stand-in for the graph library: a graph whose nodes carry a TextLabel and whose edges a RouteLayer.
package L.v;

import java.util.HashMap;
import java.util.Map;

import L.graph.Edge;
import L.graph.Node;

public class RoutePoint extends L.graph.Graph
{
  private final Map nodeLabels = new HashMap();
  private final Map edgeLabels = new HashMap();

  public RoutePoint()
  {
  }

  /** Copies the other graph's settings; this stand-in keeps none, so it starts empty. */
  public RoutePoint(RoutePoint other)
  {
  }

  public Node createNode(TextLabel label)
  {
    Node node = createNode();
    nodeLabels.put(node, label);
    return node;
  }

  public Edge createEdge(Node source, Node target, RouteLayer realizer)
  {
    Edge edge = createEdge(source, target);
    edgeLabels.put(edge, realizer);
    return edge;
  }

  public TextLabel getNodeLabel(Node node)
  {
    return (TextLabel) nodeLabels.get(node);
  }

  public RouteLayer getEdgeLabel(Edge edge)
  {
    return (RouteLayer) edgeLabels.get(edge);
  }
}
