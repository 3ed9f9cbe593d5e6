package app.layout;

/**
 * The graph that a GraphView shows.
 */
public class RouteGraph extends L.v.RoutePoint
{
}
