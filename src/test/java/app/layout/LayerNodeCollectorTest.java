/*
 * Checks LayerNodeCollector ordering with nodes a, b and c on layers 2, 0 and 1, and both edges on
 * layer 0. Mode 0x03 mixes nodes and edges by layer, mode 0x02 yields only nodes and mode 0x01
 * only edges. Mode 0x06 adds the label bit, so each node is followed by its label.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import L.graph.Edge;
import L.graph.Node;
import L.v.RoutePoint;
import L.v.TextLabel;

public class LayerNodeCollectorTest
{
  private final Map layers = new HashMap();
  private final RoutePoint graph = new RoutePoint();
  private final Node a = node(2);
  private final Node b = node(0);
  private final Node c = node(1);
  private final Edge e1 = edge(a, b, 0);
  private final Edge e2 = edge(b, c, 0);
  private final LayerNodeCollector collector = LayerNodeCollector.create(new LayerModel()
  {
    public int getLayer(RoutePoint graph, Node node)
    {
      // Unboxes the map entry; an element never given a layer would throw NullPointerException.
      return ((Integer) layers.get(node)).intValue();
    }

    public int getLayer(RoutePoint graph, Edge edge)
    {
      return ((Integer) layers.get(edge)).intValue();
    }
  });

  private Node node(int layer)
  {
    Node node = graph.createNode(new TextLabel(layer, 0, 1, 1));
    layers.put(node, Integer.valueOf(layer));
    return node;
  }

  private Edge edge(Node source, Node target, int layer)
  {
    Edge edge = graph.createEdge(source, target);
    layers.put(edge, Integer.valueOf(layer));
    return edge;
  }

  private static List list(Iterator iterator)
  {
    List list = new ArrayList();
    while (iterator.hasNext()) list.add(iterator.next());
    return list;
  }

  @Test
  public void collectsByLayerWithNodesAheadOfOrAfterTheEdgesOfTheirLayer()
  {
    collector.layered = true;
    // Layer 0 gives b and then e1 and e2, followed by c on layer 1 and a on layer 2: with layered
    // set, a layer's nodes come before its edges.
    assertEquals(Arrays.asList(b, e1, e2, c, a), list(collector.nodeIterator(graph, 0x03)));
    collector.layered = false;
    // Without layered, the layer-0 edges come before b.
    assertEquals(Arrays.asList(e1, e2, b, c, a), list(collector.nodeIterator(graph, 0x03)));
    // node bits only
    assertEquals(Arrays.asList(b, c, a), list(collector.nodeIterator(graph, 0x02)));
  }

  @Test
  public void aLayerIndexSetsTheOrderOfTheEdges()
  {
    // Building a LayerIndex for the graph with edges e2, e1 makes the collector yield edges in
    // that order instead of creation order.
    new L.v.L.LayerIndex(graph, Arrays.asList(e2, e1));
    assertEquals(Arrays.asList(e2, e1), list(collector.edgeIterator(graph, 0x01)));
  }

  @Test
  public void labelModeGivesEachNodeFollowedByItsLabel()
  {
    assertEquals(Arrays.asList(b, graph.getNodeLabel(b), c, graph.getNodeLabel(c), a, graph.getNodeLabel(a)),
        list(collector.nodeIterator(graph, 0x06)));
  }
}
