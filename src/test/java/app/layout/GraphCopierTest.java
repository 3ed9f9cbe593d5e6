/*
 * Checks GraphCopier on a RoutePoint source. Copied nodes and edges get new label and realizer
 * objects, and each copied label has the original's geometry. createNode and createEdge given
 * non-graph objects make plain elements without labels. A node taken from a plain L.graph.Graph is
 * still created in the target.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import L.graph.Edge;
import L.graph.Node;
import L.v.RouteLayer;
import L.v.RoutePoint;
import L.v.TextLabel;

public class GraphCopierTest
{
  private final GraphCopier copier = new GraphCopier();
  private final RoutePoint source = new RoutePoint();
  private final TextLabel label = new TextLabel(10, 20, 40, 30);
  private final RouteLayer realizer = new RouteLayer();
  private final Node a = source.createNode(label);
  private final Node b = source.createNode(new TextLabel(0, 0, 5, 5));
  private final Edge edge = source.createEdge(a, b, realizer);
  /**
   * Fields initialise in order, so source already holds both nodes and the edge when the target is
   * created; the cast relies on createGraph returning a RoutePoint for a RoutePoint source.
   */
  private final RoutePoint target = (RoutePoint) copier.createGraph(source);

  /**
   * Checks that the copied label is a distinct object with equal x, y, width and height, that the
   * edge copy has its own realizer, and that the edge copy starts at the node copy.
   */
  private void assertCopied(Node copy, Edge edgeCopy)
  {
    TextLabel copiedLabel = target.getNodeLabel(copy);
    assertNotSame(label, copiedLabel);
    assertEquals(label.getX(), copiedLabel.getX(), 0);
    assertEquals(label.getY(), copiedLabel.getY(), 0);
    assertEquals(label.getWidth(), copiedLabel.getWidth(), 0);
    assertEquals(label.getHeight(), copiedLabel.getHeight(), 0);
    assertNotNull(target.getEdgeLabel(edgeCopy));
    assertNotSame(realizer, target.getEdgeLabel(edgeCopy));
    assertSame(copy, edgeCopy.source());
  }

  @Test
  public void copiesLabelsAndRealizers()
  {
    Node copy = copier.copyNode(target, a);
    assertCopied(copy, copier.copyEdge(target, copy, copier.copyNode(target, b), edge));
    // Two nodes means copyNode added each original exactly once.
    assertEquals(2, target.getNodeCount());
  }

  @Test
  public void createCopiesElementsOfARoutePointAndMakesPlainOnesForAnythingElse()
  {
    Node copy = copier.createNode(target, a);
    // A loop from copy to itself is accepted, and its realizer is still copied.
    assertCopied(copy, copier.createEdge(target, copy, copy, edge));
    // A string as the original yields a node with no label.
    Node plainNode = copier.createNode(target, "not a node");
    assertNull(target.getNodeLabel(plainNode));
    assertNull(target.getEdgeLabel(copier.createEdge(target, copy, plainNode, "not an edge")));
  }

  @Test
  public void aNodeOfAPlainGraphGoesThroughTheDefaultFactory()
  {
    Node copy = copier.copyNode(target, new L.graph.Graph().createNode());
    assertSame(target, copy.getGraph());
    assertNull(target.getNodeLabel(copy));
  }
}
