package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named configurations for {@link GenericNodeRealizer} instances.
 * Besides the named configurations there is an internal "default
 * configuration".
 */
public final class RealizerConfigRegistry
{
  /**
   * Not stored in configs, so it never appears in getConfigurationNames() and getConfiguration()
   * cannot find it.
   */
  private final L.v.RealizerConfig defaultConfig = new L.v.RealizerConfig("DEFAULT");
  /**
   * Maps a configuration name to its RealizerConfig.
   */
  Map configs = new HashMap();
  /**
   * A live read-only view, so later adds and removes show up in it.
   */
  Set configNames = Collections.unmodifiableSet(configs.keySet());

  private static final RealizerConfigRegistry INSTANCE = new RealizerConfigRegistry();

  private RealizerConfigRegistry() {
  }

  /**
   * Returns the one registry.
   */
  public static RealizerConfigRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Returns a fresh empty map for building a configuration. Keys must be the part Class objects
   * used by createConfiguration.
   */
  public Map createMap() {
    return new HashMap();
  }

  /**
   * A name already in use is replaced by a new object. Realizers already holding the old object
   * keep it.
   */
  public void addConfiguration(String name, Map config) {
    L.v.RealizerConfig created = createConfiguration(name, config);
    configs.put(name, created);
  }

  /**
   * Returns the part of the named configuration whose class is exactly type, or null for an
   * unknown name. Each class is compared by identity, so a subtype or supertype of a part class
   * matches nothing.
   */
  public Object getConfigurationByType(String name, Class type) {
    L.v.RealizerConfig conf = (L.v.RealizerConfig) this.configs.get(name);
    if (conf == null) return null;
    else if (type == L.v.v1.class) return conf.shape;
    else if (type == L.v.Lb.class) return conf.color;
    else if (type == L.v.A7.class) return conf.label;
    else if (type == L.v.Ld.class) return conf.position;
    else if (type == L.v.k.class) return conf.size;
    else if (type == L.v.El.class) return conf.border;
    else if (type == L.v.Lv.class) return conf.fill;
    else if (type == L.v.LL.class) return conf.outline;
    else if (type == L.v.vJ.class) return conf.decorator;
    else if (type == L.v.v4.class) return conf.style;
    else if (type == L.v.v3.class) return conf.icon;
    else if (type == L.v.L.l.class) return conf.nodeOrder;
    else if (type == L.v.uG.class) return conf.content;
    else if (type == L.v.Ad.class) return conf.updater;
    else if (type == L.v.Lx.class) return conf.text;
    else if (type == L.v.A9.class) return conf.model;
    else if (type == L.v.Ly.class) return conf.extra;

    // No part class matched type.
    return null;
  }

  L.v.RealizerConfig getDefaultConfiguration() {
    return defaultConfig;
  }

  /**
   * Unlike configs.get(), this never returns null.
   */
  L.v.RealizerConfig getConfiguration(String name) {
    L.v.RealizerConfig result = (L.v.RealizerConfig) this.configs.get(name);
    if (result == null)
      throw new IllegalArgumentException(
        "Given configuration for GenericNodeRealizer does not exist: \""+name+"\"");
    return result;
  }

    /**
   * Assigns a named configuration to the specified node realizer.
   * @see #getConfigurationNames()
   * @see #addConfiguration(String, java.util.Map)
   * @see #removeConfiguration(String)
   */
    public void setConfiguration(L.v.GenericNodeRealizer realizer, String name) {
    // An unknown name throws IllegalArgumentException before the realizer is touched.
    L.v.RealizerConfig config = getConfiguration(name);
    // Applies only when the object differs. Setting the same registered name again does not rerun
    // the updater or refresh.
    if (realizer.config != config) {
      realizer.config = config;
      applyConfiguration(realizer);
    }
  }
  
  /**
   * Returns an unmodifiable view of the set of names of available
   * configurations in this node realizer registry. 
   */
  public Set getConfigurationNames() {
    return this.configNames;
  }
  
  /**
   * Deregisters the specified named configuration in this node realizer
   * registry.
   */
  public void removeConfiguration(String name) {
    // An unknown name is ignored. Realizers already using the removed configuration keep it.
    this.configs.remove(name);
  }
  /**
   * The updater, if any, runs before the state reset and the refresh.
   */
  static void applyConfiguration(L.v.GenericNodeRealizer realizer) {
    final L.v.Ad updater = realizer.config.updater;
    if (updater != null) updater.update(realizer);
    realizer.resetState();
    realizer.refresh();
  }
  /**
   * The configuration built here is never registered. A later setConfiguration() with any
   * registered name will therefore see a different object and reapply.
   */
  static void applyConfiguration(L.v.GenericNodeRealizer realizer, String name, Map config) {
    realizer.config = createConfiguration(name, config);
    applyConfiguration(realizer);
  }

  /**
   * Each part is looked up by its Class key. A missing key leaves that part null. A value of the
   * wrong type throws ClassCastException.
   */
  private static L.v.RealizerConfig createConfiguration(final String name, final Map config) {
    final L.v.RealizerConfig result = new L.v.RealizerConfig(name);
    result.shape = (L.v.v1) config.get(L.v.v1.class);
    result.color = (L.v.Lb) config.get(L.v.Lb.class);
    result.label = (L.v.A7) config.get(L.v.A7.class);
    result.position = (L.v.Ld) config.get(L.v.Ld.class);
    result.size = (L.v.k) config.get(L.v.k.class);
    result.border = (L.v.El) config.get(L.v.El.class);
    result.fill = (L.v.Lv) config.get(L.v.Lv.class);
    result.outline = (L.v.LL) config.get(L.v.LL.class);
    result.decorator = (L.v.vJ) config.get(L.v.vJ.class);
    result.style = (L.v.v4) config.get(L.v.v4.class);
    result.icon = (L.v.v3) config.get(L.v.v3.class);
    result.nodeOrder = (L.v.L.l) config.get(L.v.L.l.class);
    result.content = (L.v.uG) config.get(L.v.uG.class);
    result.updater = (L.v.Ad) config.get(L.v.Ad.class);
    result.text = (L.v.Lx) config.get(L.v.Lx.class);
    result.model = (L.v.A9) config.get(L.v.A9.class);
    result.extra = (L.v.Ly) config.get(L.v.Ly.class);
    return result;
  }

}
