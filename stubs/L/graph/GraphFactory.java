// Stand-in for the graph library: creates graphs.
package L.graph;

public interface GraphFactory
{
  Graph createGraph();
}
