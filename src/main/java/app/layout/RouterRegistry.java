package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Named routing configurations, each holding handler instances keyed by handler type. */
public final class RouterRegistry
{
  private static final RouterRegistry INSTANCE = new RouterRegistry();

  /**
   * Never put into configs here, so find, activate and getConfigNames do not see it unless a
   * configuration named "DEFAULT" is registered separately.
   */
  private final RouteConfig defaultConfig;
  Map                       configs;
  Set                       configNames;

  private RouterRegistry()
  {
    defaultConfig = new RouteConfig("DEFAULT");
    defaultConfig.bendHandler = new DefaultBendHandler();
    defaultConfig.pathCalculator = new DefaultPathCalculator();
    configs = new HashMap();
    // Live read-only view of the keys of configs, so later register and unregister calls show up
    // in it without rebuilding.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Returns the one registry.
   */
  public static RouterRegistry getInstance()
  {
    return INSTANCE;
  }

  /**
   * Returns a new map holding a default bend handler under
   * <code>BendHandler.class</code> and a default path calculator under
   * <code>PathCalculator.class</code>.
   * 
   * @return mapping containing the default handler instances.
   * @see #register(String,Map)
   */
  public Map defaultHandlers()
  {
    // Fresh instances on every call, so configurations built from separate calls never share
    // handler objects.
    Map map = new HashMap();
    map.put(BendHandler.class, new DefaultBendHandler());
    map.put(PathCalculator.class,
        new DefaultPathCalculator());
    return map;
  }

  /**
   * Registers a configuration under <code>name</code> using the handlers
   * found in <code>handlerMap</code>, keyed by handler type. A configuration
   * already registered under that name is replaced.
   * 
   * @param name name of the configuration.
   * @param handlerMap handler instances keyed by their handler
   *            <code>Class</code>.
   * @throws IllegalArgumentException if no path calculator (<code>PathCalculator</code>)
   *             or no bend handler (<code>BendHandler</code>) is given.
   * @see #defaultHandlers
   */
  public void register(String name, Map handlerMap)
  {
    // Keys other than the sixteen handler classes below are ignored, and absent optional handlers
    // stay null.
    RouteConfig config = new RouteConfig(name);
    config.painter = (PathPainter) handlerMap.get(PathPainter.class);
    config.h1Handler = (h1) handlerMap.get(h1.class);
    config.vsHandler = (vs) handlerMap.get(vs.class);
    config.xcHandler = (xc) handlerMap.get(xc.class);
    config.orHandler = (Or) handlerMap.get(Or.class);
    config.pathCalculator = (PathCalculator) handlerMap.get(PathCalculator.class);
    config.kHandler = (K) handlerMap.get(K.class);
    config.ehHandler = (EH) handlerMap.get(EH.class);
    config.lwHandler = (LW) handlerMap.get(LW.class);
    config.udHandler = (uD) handlerMap.get(uD.class);
    config.bendHandler = (BendHandler) handlerMap.get(BendHandler.class);
    config.h5Handler = (h5) handlerMap.get(h5.class);
    config.auHandler = (AU) handlerMap.get(AU.class);
    config.xsHandler = (xs) handlerMap.get(xs.class);
    config.ooHandler = (OO) handlerMap.get(OO.class);
    config.ltHandler = (LT) handlerMap.get(LT.class);
    // Checked only after every lookup, and configs is untouched until the final put, so a rejected
    // call leaves any configuration already under this name in place.
    if (config.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
    if (config.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");
    configs.put(name, config);
  }

  /**
   * Returns the handler of the given type registered in the named
   * configuration.
   * 
   * @param name name of configuration whose handler instance should be
   *            retrieved.
   * @param hClass <code>Class</code> representing the handler requested.
   * @return the handler instance, or <code>null</code> if the configuration
   *         or the handler type is unknown.
   * @see #register(String,Map)
   * @see #activate(RouterContext,String)
   */
  public Object find(String name, Class hClass)
  {
    RouteConfig config = (RouteConfig) configs.get(name);
    if (config == null) return null;
    // Matches by Class identity, so a subclass or implementing class passed as hClass falls
    // through to null.
    if (hClass == PathPainter.class) return config.painter;
    if (hClass == h1.class) return config.h1Handler;
    if (hClass == vs.class) return config.vsHandler;
    if (hClass == xc.class) return config.xcHandler;
    if (hClass == Or.class) return config.orHandler;
    if (hClass == PathCalculator.class) return config.pathCalculator;
    if (hClass == K.class) return config.kHandler;
    if (hClass == EH.class) return config.ehHandler;
    if (hClass == LW.class) return config.lwHandler;
    if (hClass == uD.class) return config.udHandler;
    if (hClass == BendHandler.class) return config.bendHandler;
    if (hClass == h5.class) return config.h5Handler;
    if (hClass == AU.class) return config.auHandler;
    if (hClass == xs.class) return config.xsHandler;
    if (hClass == OO.class) return config.ooHandler;
    if (hClass == LT.class) return config.ltHandler;
    return null;
  }

  RouteConfig getDefaultConfig()
  {
    return defaultConfig;
  }

  /**
   * Switches the context to the configuration registered under
   * <code>name</code>.
   * 
   * @param c context to switch.
   * @param name name of the configuration to use.
   * @throws IllegalArgumentException if no configuration is registered under
   *             <code>name</code>.
   */
  public void activate(RouterContext c, String name)
  {
    RouteConfig config = (RouteConfig) configs.get(name);
    if (config == null) throw new IllegalArgumentException();
    // Re-activating the configuration already in use does nothing, and configChanged is not
    // called.
    if (RouterContext.getConfig(c) != config)
    {
      RouterContext.setConfig(c, config);
      // The xs handler is installed before configChanged runs.
      if (RouterContext.getConfig(c).xsHandler != null) RouterContext.getConfig(c).xsHandler.install(c);
      c.configChanged();
      if (RouterFlags.strict) throw new IllegalArgumentException();
    }
  }

  /**
   * Returns a <code>Set</code> containing the names of the configurations
   * registered with this <code>RouterRegistry</code>.
   * 
   * @return names of configurations registered with this
   *         <code>RouterRegistry</code>.
   */
  public Set getConfigNames()
  {
    return configNames;
  }

  /**
   * Removes the configuration registered under the specified name from the
   * <code>RouterRegistry</code>.
   * 
   * @param name name of the configuration to remove.
   */
  public void unregister(String name)
  {
    configs.remove(name);
  }
}
