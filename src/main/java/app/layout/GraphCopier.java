package app.layout;

import java.util.Map;

/**
 * Implementation of the {@link L.copy.CopyFactory} and
 * {@link L.graph.GraphFactory} interfaces that supports
 * graph instances of type {@link L.v.RoutePoint}.
 * Copies the labels and realizers of nodes and edges as well.
 */
public class GraphCopier implements L.copy.CopyFactory, L.graph.GraphFactory
{
  
  /**
   * Customization hook that lets subclasses customize the copy
   * of a node label.
   * @param label the label to copy
   * @return the copy created for <code>label</code>
   * @see #copyRealizer(L.v.RouteLayer)
   */
  protected L.v.TextLabel copyLabel(L.v.TextLabel label)
  {
    return label.copy();
  }

  /**
   * Customization hook that lets subclasses customize the copy
   * of an edge realizer.
   */
  protected L.v.RouteLayer copyRealizer(L.v.RouteLayer realizer) {
    return realizer.copy();
  }

  /**
   * State is copied from the argument only when it is a RoutePoint. Anything else gives an empty
   * RoutePoint.
   */
  public L.graph.Graph createGraph(final Object graph) {
    if (graph instanceof L.v.RoutePoint) {
      return new L.v.RoutePoint((L.v.RoutePoint) graph);
    } else
      return new L.v.RoutePoint();
  }

  public L.graph.Graph createGraph() {
    return new L.v.RoutePoint();
  }

  public L.graph.Node createNode(final L.graph.Graph g, final Object node) {
    if (node instanceof L.graph.Node) {
      final L.graph.Node oldNode = (L.graph.Node) node;
      if (oldNode.getGraph() instanceof L.v.RoutePoint) {
        final L.v.RoutePoint sourceGraph = (L.v.RoutePoint) oldNode.getGraph();
        // Assumes g is a RoutePoint whenever the source node's graph is one. Otherwise the cast
        // throws.
        return ((L.v.RoutePoint) g).createNode(copyLabel(sourceGraph.getNodeLabel(oldNode)));
      }
    }
    // A non-node argument, or a node from another graph type, gets a plain node without a label.
    return g.createNode();
  }

  public L.graph.Node copyNode(final L.graph.Graph g, final L.graph.Node node) {
    final L.graph.Graph oldG = node.getGraph();

    if (oldG instanceof L.v.RoutePoint) {
      final L.v.RoutePoint sourceGraph = (L.v.RoutePoint) oldG;
      // The label goes through copyLabel(), so subclasses can override how it is copied.
      return ((L.v.RoutePoint) g).createNode(copyLabel(sourceGraph.getNodeLabel(node)));
    } else
      return DEFAULT_FACTORY.copyNode(g, node);
  }

  public L.graph.Edge createEdge(final L.graph.Graph g, final L.graph.Node src, final L.graph.Node tgt, final Object edge) {
    if (edge instanceof L.graph.Edge) {
      final L.graph.Edge oldEdge = (L.graph.Edge) edge;
      if (oldEdge.getGraph() instanceof L.v.RoutePoint) {
        final L.v.RoutePoint sourceGraph = (L.v.RoutePoint) oldEdge.getGraph();
        // The realizer goes through copyRealizer(). Like createNode, this assumes g is a
        // RoutePoint.
        return ((L.v.RoutePoint) g).createEdge(src, tgt, copyRealizer(sourceGraph.getEdgeLabel(oldEdge)));
      }
    }
    return g.createEdge(src, tgt);
  }

  public L.graph.Edge copyEdge(final L.graph.Graph g, final L.graph.Node src, final L.graph.Node tgt, final L.graph.Edge edge) {
    final L.graph.Graph oldG = edge.getGraph();

    if (oldG instanceof L.v.RoutePoint) {
      final L.v.RoutePoint sourceGraph = (L.v.RoutePoint) oldG;
      return ((L.v.RoutePoint) g).createEdge(src, tgt, copyRealizer(sourceGraph.getEdgeLabel(edge)));
    } else
      return DEFAULT_FACTORY.copyEdge(g, src, tgt, edge);
  }

  /**
   * Nothing to do after copying, because labels and realizers are copied per element.
   */
  public void onGraphCopied(L.graph.Graph original, L.graph.Graph copy, Map nodeMap, Map edgeMap) {
  }

  public void onGraphCopied(final L.graph.Graph original, final L.graph.Graph copy) {
  }
  
  /**
   * One shared instance serves every GraphCopier.
   */
  private static final L.copy.CopyFactory DEFAULT_FACTORY = new L.algo.DefaultCopyFactory();
}
