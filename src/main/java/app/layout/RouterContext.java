package app.layout;

/**
 * Holds the routing configuration in use. A new context starts with the registry's default
 * configuration.
 */
public class RouterContext
{
  private RouteConfig config = RouterRegistry.getInstance().getDefaultConfig();

  static RouteConfig getConfig(RouterContext c)
  {
    return c.config;
  }

  static void setConfig(RouterContext c, RouteConfig config)
  {
    c.config = config;
  }

  /**
   * Called by RouterRegistry.activate after the configuration has changed. Does nothing here.
   */
  protected void configChanged()
  {
  }
}
