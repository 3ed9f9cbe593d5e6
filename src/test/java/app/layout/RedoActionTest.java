/*
 * After one edit is added and undone, the redo action is enabled. Performing it redoes the edit,
 * so the edit can be undone again, disables the action and notifies the listener exactly once.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.Action;
import javax.swing.undo.AbstractUndoableEdit;

import org.junit.Test;

public class RedoActionTest
{
  @Test
  public void performingTheRedoActionRedoesTheUndoneEdit()
  {
    final int[] notified = {0};
    UndoManager manager = new UndoManager();
    AbstractUndoableEdit edit = new AbstractUndoableEdit();
    manager.addEdit(edit);
    manager.undo();
    Action redo = manager.getRedoAction();
    assertTrue(redo.isEnabled());
    // The listener is added after the undo, so only the redo's notification is counted.
    manager.addChangeListener(e -> notified[0]++);
    redo.actionPerformed(null);
    assertTrue(edit.canUndo());
    assertFalse(redo.isEnabled());
    assertEquals(1, notified[0]);
  }
}
