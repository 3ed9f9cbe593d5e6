package app.layout;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Adds each element that a layer index hands it to a list.
 */
class NodeListAdder implements Consumer
{
  private final ArrayList list;

  NodeListAdder(LayerNodeCollector collector, ArrayList list)
  {
    this.list = list;
  }

  public void accept(Object element)
  {
    list.add(element);
  }
}
