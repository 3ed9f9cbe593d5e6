/*
 * Checks that a GraphView built without a factory shows a RouteGraph, and one given a factory
 * shows exactly that factory's graph.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GraphViewTest
{
  @Test
  public void showsTheGraphOfItsFactory()
  {
    assertEquals(RouteGraph.class, new GraphView().getGraph().getClass());
    final RouteGraph graph = new RouteGraph();
    assertSame(graph, new GraphView(() -> graph).getGraph());
  }
}
