// Stand-in for the graph library: walks a graph's edges in order.
package L.graph;

import java.util.List;

public class EdgeCursor
{
  private final List edges;
  private int index;

  EdgeCursor(List edges)
  {
    this.edges = edges;
  }

  public boolean ok()
  {
    return index < edges.size();
  }

  public void next()
  {
    index++;
  }

  public Edge edge()
  {
    return (Edge) edges.get(index);
  }
}
