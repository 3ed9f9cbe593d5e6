// Stand-in for the graph library: walks a graph's nodes in order.
package L.graph;

import java.util.List;

public class NodeCursor
{
  private final List nodes;
  private int index;

  NodeCursor(List nodes)
  {
    this.nodes = nodes;
  }

  public boolean ok()
  {
    return index < nodes.size();
  }

  public void next()
  {
    index++;
  }

  public Node node()
  {
    return (Node) nodes.get(index);
  }
}
