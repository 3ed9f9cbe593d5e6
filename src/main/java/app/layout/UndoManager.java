package app.layout;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.undo.UndoableEdit;

/**
 * An undo manager that hands out a redo action, enabled exactly when an edit can be redone, and
 * tells its change listeners when its state changes.
 */
public class UndoManager extends javax.swing.undo.UndoManager
{
  private final RedoAction redoAction = new RedoAction(this);
  private final List listeners = new ArrayList();

  public Action getRedoAction()
  {
    return redoAction;
  }

  public void addChangeListener(ChangeListener listener)
  {
    listeners.add(listener);
  }

  void refreshState()
  {
    redoAction.setEnabled(canRedo());
  }

  static void notifyListeners(UndoManager manager)
  {
    ChangeEvent event = new ChangeEvent(manager);
    for (int i = 0; i < manager.listeners.size(); i++)
    {
      ((ChangeListener) manager.listeners.get(i)).stateChanged(event);
    }
  }

  public synchronized void undo()
  {
    super.undo();
    refreshState();
    notifyListeners(this);
  }

  public synchronized boolean addEdit(UndoableEdit edit)
  {
    boolean added = super.addEdit(edit);
    refreshState();
    notifyListeners(this);
    return added;
  }
}
