/*
 * Checks that the registry maps names to handler maps keyed by handler interface and that find
 * matches keys by identity. register rejects a map missing PathCalculator or BendHandler with
 * IllegalArgumentException and keeps the earlier entry. activate switches the context's
 * configuration, runs the xs handler's install and calls configChanged, both only when the
 * configuration changes. The registry is shared, so each test unregisters its names.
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

public class RouterRegistryTest
{
  private final RouterRegistry registry = RouterRegistry.getInstance();

  @Test
  public void registersFindsAndUnregistersHandlers()
  {
    Map handlers = registry.defaultHandlers();
    PathPainter painter = (layer, view, path, g) -> { };
    handlers.put(PathPainter.class, painter);
    registry.register("found", handlers);
    assertSame(handlers.get(BendHandler.class), registry.find("found", BendHandler.class));
    assertSame(handlers.get(PathCalculator.class), registry.find("found", PathCalculator.class));
    assertSame(painter, registry.find("found", PathPainter.class));
    // No xs handler was given, so find returns null.
    assertNull(registry.find("found", xs.class));
    // matched by identity, so the implementing class finds nothing
    assertNull(registry.find("found", DefaultBendHandler.class));
    assertNull(registry.find("unknown", BendHandler.class));
    assertTrue(registry.getConfigNames().contains("found"));
    registry.unregister("found");
    assertFalse(registry.getConfigNames().contains("found"));
  }

  @Test
  public void rejectsAMapWithoutPathCalculatorOrBendHandlerAndKeepsTheOldOne()
  {
    registry.register("kept", registry.defaultHandlers());
    Object bendHandler = registry.find("kept", BendHandler.class);
    // Tries each of the two required handler types missing in turn.
    for (Class missing : new Class[] {PathCalculator.class, BendHandler.class})
    {
      final Map handlers = registry.defaultHandlers();
      handlers.remove(missing);
      assertThrows(IllegalArgumentException.class, () -> registry.register("kept", handlers));
    }
    // The failed registrations left the earlier kept configuration in place.
    assertSame(bendHandler, registry.find("kept", BendHandler.class));
    registry.unregister("kept");
  }

  @Test
  public void activateSwitchesInstallsAndNotifiesOnce()
  {
    final int[] installs = {0};
    final int[] changes = {0};
    Map handlers = registry.defaultHandlers();
    // Counts how often activation installs this handler on a context.
    handlers.put(xs.class, (xs) c -> installs[0]++);
    registry.register("activated", handlers);
    final RouterContext context = new RouterContext()
    {
      protected void configChanged()
      {
        changes[0]++;
      }
    };
    // A new context starts on the registry's default configuration.
    assertSame(registry.getDefaultConfig(), RouterContext.getConfig(context));
    registry.activate(context, "activated");
    // Activating the current configuration again neither installs nor notifies, so both counts
    // stay at 1.
    registry.activate(context, "activated");
    assertEquals("activated", RouterContext.getConfig(context).name);
    assertEquals(1, installs[0]);
    assertEquals(1, changes[0]);
    // An unknown name throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> registry.activate(context, "unknown"));
    registry.unregister("activated");
  }
}
