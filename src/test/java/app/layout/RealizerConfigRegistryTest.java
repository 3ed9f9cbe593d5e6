/*
 * Checks that the registry stores named maps of parts keyed by part type and finds a part only by
 * its type key, giving null for an unknown type or name. setConfiguration runs the Ad updater only
 * when the configuration changes, and it throws for an unknown name without touching the realizer.
 * applyConfiguration applies a map under a name that was never registered.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import L.v.GenericNodeRealizer;
import L.v.RealizerConfig;

public class RealizerConfigRegistryTest
{
  /**
   * The registry is a shared instance, so each test removes the names it added.
   */
  private final RealizerConfigRegistry registry = RealizerConfigRegistry.getInstance();

  @Test
  public void addsFindsAndRemovesConfigurationParts()
  {
    L.v.Ad updater = realizer -> { };
    L.v.v1 shape = new L.v.v1() { };
    Map parts = registry.createMap();
    parts.put(L.v.Ad.class, updater);
    parts.put(L.v.v1.class, shape);
    registry.addConfiguration("parts", parts);
    assertSame(updater, registry.getConfigurationByType("parts", L.v.Ad.class));
    assertSame(shape, registry.getConfigurationByType("parts", L.v.v1.class));
    assertNull(registry.getConfigurationByType("parts", L.v.Lb.class));
    assertNull(registry.getConfigurationByType("unknown", L.v.v1.class));
    assertTrue(registry.getConfigurationNames().contains("parts"));
    registry.removeConfiguration("parts");
    assertFalse(registry.getConfigurationNames().contains("parts"));
  }

  @Test
  public void setConfigurationRunsTheUpdaterOncePerChange()
  {
    final int[] updates = {0};
    Map parts = registry.createMap();
    parts.put(L.v.Ad.class, (L.v.Ad) realizer -> updates[0]++);
    registry.addConfiguration("applied", parts);
    final GenericNodeRealizer realizer = new GenericNodeRealizer();
    registry.setConfiguration(realizer, "applied");
    // Applying the same name again leaves the updater count at 1.
    registry.setConfiguration(realizer, "applied");
    assertEquals("applied", realizer.config.name);
    assertEquals(1, updates[0]);

    RealizerConfig before = realizer.config;
    // An unknown name throws IllegalArgumentException, and the assertion below shows the old
    // config stays.
    assertThrows(IllegalArgumentException.class, () -> registry.setConfiguration(realizer, "unknown"));
    assertSame(before, realizer.config);

    // The unregistered name still becomes the config and runs the updater, raising the count to 2.
    RealizerConfigRegistry.applyConfiguration(realizer, "unregistered", parts);
    assertEquals("unregistered", realizer.config.name);
    assertEquals(2, updates[0]);
    registry.removeConfiguration("applied");
  }
}
