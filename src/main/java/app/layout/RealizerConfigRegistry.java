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
   * matches nothing. The class fields on GenericNodeRealizer are resolved on first use and cached.
   */
  public Object getConfigurationByType(String name, Class type) {
    L.v.RealizerConfig conf = (L.v.RealizerConfig) this.configs.get(name);
    if (conf == null) return null;
    else if (type == (L.v.GenericNodeRealizer.shapeClass == null ?
            L.v.GenericNodeRealizer.shapeClass = L.v.GenericNodeRealizer.classForName("L.v.v1") :
              L.v.GenericNodeRealizer.shapeClass)) return conf.shape;
    else if (type == (L.v.GenericNodeRealizer.colorClass == null ?
            L.v.GenericNodeRealizer.colorClass = L.v.GenericNodeRealizer.classForName("L.v.Lb") :
              L.v.GenericNodeRealizer.colorClass)) return conf.color;
    else if (type == (L.v.GenericNodeRealizer.labelClass == null ?
            L.v.GenericNodeRealizer.labelClass = L.v.GenericNodeRealizer.classForName("L.v.A7") :
              L.v.GenericNodeRealizer.labelClass)) return conf.label;
    else if (type == (L.v.GenericNodeRealizer.positionClass == null ?
            L.v.GenericNodeRealizer.positionClass = L.v.GenericNodeRealizer.classForName("L.v.Ld") :
              L.v.GenericNodeRealizer.positionClass)) return conf.position;
    else if (type == (L.v.GenericNodeRealizer.sizeClass == null ?
            L.v.GenericNodeRealizer.sizeClass = L.v.GenericNodeRealizer.classForName("L.v.k") :
              L.v.GenericNodeRealizer.sizeClass)) return conf.size;
    else if (type == (L.v.GenericNodeRealizer.borderClass == null ?
            L.v.GenericNodeRealizer.borderClass = L.v.GenericNodeRealizer.classForName("L.v.El") :
              L.v.GenericNodeRealizer.borderClass)) return conf.border;
    else if (type == (L.v.GenericNodeRealizer.fillClass == null ?
            L.v.GenericNodeRealizer.fillClass = L.v.GenericNodeRealizer.classForName("L.v.Lv") :
              L.v.GenericNodeRealizer.fillClass)) return conf.fill;
    else if (type == (L.v.GenericNodeRealizer.outlineClass == null ?
            L.v.GenericNodeRealizer.outlineClass = L.v.GenericNodeRealizer.classForName("L.v.LL") :
              L.v.GenericNodeRealizer.outlineClass)) return conf.outline;
    else if (type == (L.v.GenericNodeRealizer.decoratorClass == null ?
            L.v.GenericNodeRealizer.decoratorClass = L.v.GenericNodeRealizer.classForName("L.v.vJ") :
              L.v.GenericNodeRealizer.decoratorClass)) return conf.decorator;
    else if (type == (L.v.GenericNodeRealizer.styleClass == null ?
            L.v.GenericNodeRealizer.styleClass = L.v.GenericNodeRealizer.classForName("L.v.v4") :
              L.v.GenericNodeRealizer.styleClass)) return conf.style;
    else if (type == (L.v.GenericNodeRealizer.iconClass == null ?
            L.v.GenericNodeRealizer.iconClass = L.v.GenericNodeRealizer.classForName("L.v.v3") :
              L.v.GenericNodeRealizer.iconClass)) return conf.icon;
    else if (type == (L.v.GenericNodeRealizer.nodeOrderClass == null ?
            L.v.GenericNodeRealizer.nodeOrderClass = L.v.GenericNodeRealizer.classForName("L.v.L.l") :
              L.v.GenericNodeRealizer.nodeOrderClass)) return conf.nodeOrder;
    else if (type == (L.v.GenericNodeRealizer.contentClass == null ?
            L.v.GenericNodeRealizer.contentClass = L.v.GenericNodeRealizer.classForName("L.v.uG") :
              L.v.GenericNodeRealizer.contentClass)) return conf.content;
    else if (type == (L.v.GenericNodeRealizer.updaterClass == null ?
            L.v.GenericNodeRealizer.updaterClass = L.v.GenericNodeRealizer.classForName("L.v.Ad") :
              L.v.GenericNodeRealizer.updaterClass)) return conf.updater;
    else if (type == (L.v.GenericNodeRealizer.textClass == null ?
            L.v.GenericNodeRealizer.textClass = L.v.GenericNodeRealizer.classForName("L.v.Lx") :
              L.v.GenericNodeRealizer.textClass)) return conf.text;
    else if (type == (L.v.GenericNodeRealizer.modelClass == null ?
            L.v.GenericNodeRealizer.modelClass = L.v.GenericNodeRealizer.classForName("L.v.A9") :
              L.v.GenericNodeRealizer.modelClass)) return conf.model;
    else if (type == (L.v.GenericNodeRealizer.extraClass == null ?
            L.v.GenericNodeRealizer.extraClass = L.v.GenericNodeRealizer.classForName("L.v.Ly") :
              L.v.GenericNodeRealizer.extraClass)) return conf.extra;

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
    result.shape = (L.v.v1) config.get(L.v.GenericNodeRealizer.shapeClass == null ? 
            L.v.GenericNodeRealizer.shapeClass = L.v.GenericNodeRealizer.classForName("L.v.v1") :
              L.v.GenericNodeRealizer.shapeClass);
    result.color = (L.v.Lb) config.get(L.v.GenericNodeRealizer.colorClass == null ? 
            L.v.GenericNodeRealizer.colorClass = L.v.GenericNodeRealizer.classForName("L.v.Lb") : 
              L.v.GenericNodeRealizer.colorClass);
    result.label = (L.v.A7) config.get(L.v.GenericNodeRealizer.labelClass == null ? 
            L.v.GenericNodeRealizer.labelClass = L.v.GenericNodeRealizer.classForName("L.v.A7") : 
              L.v.GenericNodeRealizer.labelClass);
    result.position = (L.v.Ld) config.get(L.v.GenericNodeRealizer.positionClass == null ? 
            L.v.GenericNodeRealizer.positionClass = L.v.GenericNodeRealizer.classForName("L.v.Ld") : 
              L.v.GenericNodeRealizer.positionClass);
    result.size = (L.v.k) config.get(L.v.GenericNodeRealizer.sizeClass == null ? 
            L.v.GenericNodeRealizer.sizeClass = L.v.GenericNodeRealizer.classForName("L.v.k") : 
              L.v.GenericNodeRealizer.sizeClass);
    result.border = (L.v.El) config.get(L.v.GenericNodeRealizer.borderClass == null ? 
            L.v.GenericNodeRealizer.borderClass = L.v.GenericNodeRealizer.classForName("L.v.El") : 
              L.v.GenericNodeRealizer.borderClass);
    result.fill = (L.v.Lv) config.get(L.v.GenericNodeRealizer.fillClass == null ? 
            L.v.GenericNodeRealizer.fillClass = L.v.GenericNodeRealizer.classForName("L.v.Lv") : 
              L.v.GenericNodeRealizer.fillClass);
    result.outline = (L.v.LL) config.get(L.v.GenericNodeRealizer.outlineClass == null ? 
            L.v.GenericNodeRealizer.outlineClass = L.v.GenericNodeRealizer.classForName("L.v.LL") :
              L.v.GenericNodeRealizer.outlineClass);
    result.decorator = (L.v.vJ) config.get(L.v.GenericNodeRealizer.decoratorClass == null ? 
            L.v.GenericNodeRealizer.decoratorClass = L.v.GenericNodeRealizer.classForName("L.v.vJ") :
              L.v.GenericNodeRealizer.decoratorClass);
    result.style = (L.v.v4) config.get(L.v.GenericNodeRealizer.styleClass == null ? 
            L.v.GenericNodeRealizer.styleClass = L.v.GenericNodeRealizer.classForName("L.v.v4") :
              L.v.GenericNodeRealizer.styleClass);
    result.icon = (L.v.v3) config.get(L.v.GenericNodeRealizer.iconClass == null ? 
            L.v.GenericNodeRealizer.iconClass = L.v.GenericNodeRealizer.classForName("L.v.v3") :
              L.v.GenericNodeRealizer.iconClass);
    result.nodeOrder = (L.v.L.l) config.get(L.v.GenericNodeRealizer.nodeOrderClass == null ? 
            L.v.GenericNodeRealizer.nodeOrderClass = L.v.GenericNodeRealizer.classForName("L.v.L.l") :
              L.v.GenericNodeRealizer.nodeOrderClass);
    result.content = (L.v.uG) config.get(L.v.GenericNodeRealizer.contentClass == null ? 
            L.v.GenericNodeRealizer.contentClass = L.v.GenericNodeRealizer.classForName("L.v.uG") : 
              L.v.GenericNodeRealizer.contentClass);
    result.updater = (L.v.Ad) config.get(L.v.GenericNodeRealizer.updaterClass == null ? 
            L.v.GenericNodeRealizer.updaterClass = L.v.GenericNodeRealizer.classForName("L.v.Ad") :
              L.v.GenericNodeRealizer.updaterClass);
    result.text = (L.v.Lx) config.get(L.v.GenericNodeRealizer.textClass == null ? 
            L.v.GenericNodeRealizer.textClass = L.v.GenericNodeRealizer.classForName("L.v.Lx") :
             L.v.GenericNodeRealizer.textClass);
    result.model = (L.v.A9) config.get(L.v.GenericNodeRealizer.modelClass == null ? 
            L.v.GenericNodeRealizer.modelClass = L.v.GenericNodeRealizer.classForName("L.v.A9") : 
              L.v.GenericNodeRealizer.modelClass);
    result.extra = (L.v.Ly) config.get(L.v.GenericNodeRealizer.extraClass == null ? 
            L.v.GenericNodeRealizer.extraClass = L.v.GenericNodeRealizer.classForName("L.v.Ly") :
              L.v.GenericNodeRealizer.extraClass);
    return result;
  }

}
