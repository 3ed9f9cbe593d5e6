// Stand-in for the graph library: an edge's realizer.
package L.v;

public class RouteLayer
{
  public RouteLayer copy()
  {
    return new RouteLayer();
  }
}
