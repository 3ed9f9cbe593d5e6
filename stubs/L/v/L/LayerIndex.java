// Stand-in for the graph library: the edges of one graph in an order of its own.
package L.v.L;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import L.graph.Graph;

public class LayerIndex
{
  private static final Map INDEXES = new WeakHashMap();

  private final List edges;

  public LayerIndex(Graph graph, List edges)
  {
    this.edges = edges;
    INDEXES.put(graph, this);
  }

  public static LayerIndex of(Graph graph)
  {
    return (LayerIndex) INDEXES.get(graph);
  }

  public List rootOf(Graph graph)
  {
    return edges;
  }

  public void traverse(Object root, Consumer visitor)
  {
    for (Object element : (List) root) {
      visitor.accept(element);
    }
  }
}
