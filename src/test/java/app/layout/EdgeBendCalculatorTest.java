package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import L.algo.LineSegment;
import L.geom.Offset;
import L.v.RouteLayer;
import L.v.RoutePoint;
import L.v.TextLabel;

public class EdgeBendCalculatorTest
{
  private final RoutePoint graph = new RoutePoint();
  // the source label spans x 80..120 and y 40..60
  private final L.graph.Edge edge = graph.createEdge(graph.createNode(new TextLabel(100, 50, 40, 20)),
      graph.createNode(new TextLabel(0, 0, 10, 10)), new RouteLayer());
  private final LineSegment sameSize = new LineSegment(40, 20);

  private EdgeBendCalculator calculator(boolean clipToEdge)
  {
    EdgeBendCalculator calculator = new EdgeBendCalculator(graph, clipToEdge, true);
    calculator.edge = edge;
    return calculator;
  }

  @Test
  public void clipsAPointOutsideTheSourceLabelToItsBorder()
  {
    // Walking left from (135, 55), the search first lands inside at (120, 55), on the right border.
    Offset offset = calculator(false).computeBendPoint(sameSize, 30, 5, -1, 0);
    assertEquals(20, offset.getX(), 1e-9);
    assertEquals(5, offset.getY(), 1e-9);
    assertNull(calculator(false).computeBendPoint(sameSize, 10, 5, -1, 0));
    assertNull(calculator(false).computeBendPoint(new LineSegment(30, 20), 30, 5, -1, 0));
  }

  @Test
  public void clipsOnTheLineFromTheCentreWhenTheSearchFindsNoInsidePoint()
  {
    // Walking right never enters the label.
    assertNull(calculator(false).computeBendPoint(sameSize, 30, 6, 1, 0));
    // The line from (100, 50) to (130, 56) meets the right border x = 120 at y = 54.
    Offset offset = calculator(true).computeBendPoint(sameSize, 30, 6, 1, 0);
    assertEquals(20, offset.getX(), 1e-9);
    assertEquals(4, offset.getY(), 1e-9);
  }
}
