// Stand-in for the graph library: a node realizer whose look comes from a RealizerConfig.
package L.v;

public class GenericNodeRealizer
{
  public RealizerConfig config;

  /** The renderer's part; this stand-in keeps no state to reset. */
  public void resetState()
  {
  }

  /** The renderer's part; this stand-in draws nothing. */
  public void refresh()
  {
  }
}
