/*
 * Swing action that asks its UndoManager to redo, then refreshes the manager's state and notifies
 * its listeners.
 */
package app.layout;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Redoes the last undo operation
 */
final class RedoAction extends AbstractAction {
  private final UndoManager owner;

  RedoAction(final UndoManager owner) {
    super("Redo");
    this.owner = owner;
    setEnabled(false);
  }

  public void actionPerformed(final ActionEvent e) {
    owner.redo();
    owner.refreshState();

    UndoManager.notifyListeners(owner);
  }

}
