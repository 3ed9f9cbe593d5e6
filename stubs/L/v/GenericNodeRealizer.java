// Stand-in for the graph library: a node realizer whose look comes from a RealizerConfig.
package L.v;

public class GenericNodeRealizer
{
  public static Class shapeClass;
  public static Class colorClass;
  public static Class labelClass;
  public static Class positionClass;
  public static Class sizeClass;
  public static Class borderClass;
  public static Class fillClass;
  public static Class outlineClass;
  public static Class decoratorClass;
  public static Class styleClass;
  public static Class iconClass;
  public static Class nodeOrderClass;
  public static Class contentClass;
  public static Class updaterClass;
  public static Class textClass;
  public static Class modelClass;
  public static Class extraClass;

  public RealizerConfig config;

  public static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** The renderer's part; this stand-in keeps no state to reset. */
  public void resetState()
  {
  }

  /** The renderer's part; this stand-in draws nothing. */
  public void refresh()
  {
  }
}
