// Stand-in for the graph library: copies nodes and edges into a graph.
package L.copy;

import L.graph.Edge;
import L.graph.Graph;
import L.graph.Node;

public interface CopyFactory
{
  Node copyNode(Graph g, Node node);

  Edge copyEdge(Graph g, Node src, Node tgt, Edge edge);
}
