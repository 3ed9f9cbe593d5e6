package app.layout;

import java.util.ArrayList;

/**
 * Iterates a collected list in order.
 */
class EdgeListIterator extends NodeListIterator
{
  EdgeListIterator(ArrayList list)
  {
    super(list);
  }
}
