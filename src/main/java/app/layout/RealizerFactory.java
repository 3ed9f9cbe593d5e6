package app.layout;

/**
 * Creates the graph of a GraphView.
 */
public interface RealizerFactory extends L.graph.GraphFactory
{
}
