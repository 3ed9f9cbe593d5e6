/*
 * Runs the library's public calls once and prints each result. It registers and activates a router
 * configuration, then registers a realizer configuration and applies it. It copies a two-node
 * graph element by element, shows a default GraphView and drives the undo manager's redo action.
 * Configurations must be registered before activate or setConfiguration names them, and both
 * endpoint copies must exist before copyEdge joins them.
 */
import app.layout.BendHandler;
import app.layout.GraphCopier;
import app.layout.GraphView;
import app.layout.RealizerConfigRegistry;
import app.layout.RouterContext;
import app.layout.RouterRegistry;
import app.layout.UndoManager;
import com.intellij.crypto.strings.TimeZoneDates;

import java.util.Calendar;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Runs each public call of the library once and prints what it returns.
 */
public class Example
{
  public static void main(String[] args)
  {
    RouterRegistry routers = RouterRegistry.getInstance();
    // defaultHandlers carries the PathCalculator and BendHandler entries that register requires.
    routers.register("plain", routers.defaultHandlers());
    System.out.println("router configurations: " + routers.getConfigNames());
    System.out.println("bend handler: " + routers.find("plain", BendHandler.class).getClass().getSimpleName());
    // A new context starts on the default configuration; activate switches it to plain.
    routers.activate(new RouterContext(), "plain");
    System.out.println("activated: plain");

    RealizerConfigRegistry realizers = RealizerConfigRegistry.getInstance();
    Map parts = realizers.createMap();
    // The cast gives the lambda a target type, since the raw Map's put takes Object; the Ad entry
    // is the updater that setConfiguration runs.
    parts.put(L.v.Ad.class, (L.v.Ad) realizer -> System.out.println("updater ran for " + realizer.config.name));
    realizers.addConfiguration("box", parts);
    L.v.GenericNodeRealizer realizer = new L.v.GenericNodeRealizer();
    realizers.setConfiguration(realizer, "box");
    System.out.println("realizer configuration: " + realizer.config.name);

    L.v.RoutePoint graph = new L.v.RoutePoint();
    L.graph.Node a = graph.createNode(new L.v.TextLabel(0, 0, 40, 20));
    L.graph.Node b = graph.createNode(new L.v.TextLabel(100, 50, 30, 30));
    L.graph.Edge edge = graph.createEdge(a, b, new L.v.RouteLayer());
    GraphCopier copier = new GraphCopier();
    L.v.RoutePoint copy = (L.v.RoutePoint) copier.createGraph(graph);
    // Gives the copied node a new label with the same centre and size.
    L.graph.Node copyA = copier.copyNode(copy, a);
    L.graph.Node copyB = copier.copyNode(copy, b);
    // Joins the two copied endpoints, so the copy ends with one edge and the count printed below
    // is 1.
    copier.copyEdge(copy, copyA, copyB, edge);
    for (L.graph.NodeCursor nc = copy.nodes(); nc.ok(); nc.next())
    {
      L.v.TextLabel label = copy.getNodeLabel(nc.node());
      System.out.println("copied label: centre " + label.getX() + "," + label.getY()
          + " size " + label.getWidth() + "x" + label.getHeight());
    }
    System.out.println("copied edges: " + copy.getEdgeCount());

    System.out.println("view graph: " + new GraphView().getGraph().getClass().getSimpleName());

    UndoManager undo = new UndoManager();
    undo.addEdit(new AbstractUndoableEdit());
    // Undoing the only edit makes redo possible, so the redo action becomes enabled.
    undo.undo();
    System.out.println("redo enabled after undo: " + undo.getRedoAction().isEnabled());
    // Redoes the edit, which leaves redo disabled and the edit undoable again.
    undo.getRedoAction().actionPerformed(null);
    System.out.println("redo enabled after redo: " + undo.getRedoAction().isEnabled()
        + ", can undo: " + undo.canUndo());

    System.out.println("date: " + TimeZoneDates.createDate(0L, 2024, Calendar.FEBRUARY, 29).getTime());
  }
}
