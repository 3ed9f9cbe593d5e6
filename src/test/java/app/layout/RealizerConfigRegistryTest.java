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
  private final RealizerConfigRegistry registry = RealizerConfigRegistry.getInstance();

  @Test
  public void addsFindsAndRemovesConfigurationParts()
  {
    L.v.Ad updater = realizer -> { };
    L.v.v1 shape = new L.v.v1() { };
    Map parts = registry.createMap();
    parts.put(L.v.Ad.class, updater);
    parts.put(L.v.v1.class, shape);
    registry.addConfiguration("job3", parts);
    assertSame(updater, registry.getConfigurationByType("job3", L.v.Ad.class));
    assertSame(shape, registry.getConfigurationByType("job3", L.v.v1.class));
    assertNull(registry.getConfigurationByType("job3", L.v.Lb.class));
    assertNull(registry.getConfigurationByType("unknown", L.v.v1.class));
    assertTrue(registry.getConfigurationNames().contains("job3"));
    registry.removeConfiguration("job3");
    assertFalse(registry.getConfigurationNames().contains("job3"));
  }

  @Test
  public void setConfigurationRunsTheUpdaterOncePerChange()
  {
    final int[] updates = {0};
    Map parts = registry.createMap();
    parts.put(L.v.Ad.class, (L.v.Ad) realizer -> updates[0]++);
    registry.addConfiguration("job4", parts);
    final GenericNodeRealizer realizer = new GenericNodeRealizer();
    registry.setConfiguration(realizer, "job4");
    registry.setConfiguration(realizer, "job4");
    assertEquals("job4", realizer.config.name);
    assertEquals(1, updates[0]);

    RealizerConfig before = realizer.config;
    assertThrows(IllegalArgumentException.class, () -> registry.setConfiguration(realizer, "unknown"));
    assertSame(before, realizer.config);

    RealizerConfigRegistry.applyConfiguration(realizer, "unregistered", parts);
    assertEquals("unregistered", realizer.config.name);
    assertEquals(2, updates[0]);
    registry.removeConfiguration("job4");
  }
}
