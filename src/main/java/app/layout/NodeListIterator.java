/*
 * Takes the list's iterator once and delegates to it, so a structural change to the list while
 * iterating makes next() throw ConcurrentModificationException.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates a collected list in order.
 */
class NodeListIterator implements Iterator
{
  private final Iterator list;

  NodeListIterator(ArrayList list)
  {
    this.list = list.iterator();
  }

  public boolean hasNext()
  {
    return list.hasNext();
  }

  public Object next()
  {
    return list.next();
  }
}
