/*
 * A Segment that keeps a position-ordered list of SliceEntry items. Each entry ties a Tree to a
 * position along the primary axis and to a secondary range clipped to the slice. addEntry,
 * insertEntry and replaceEntry keep that order as entries are added, moved or reshaped. The remove
 * and find methods match entries by position, by tree, and by whether an entry's range reaches the
 * slice's start or end. A second list holds entries from elsewhere, clipped on the swapped axes,
 * which hasOtherAt queries, and two per-direction lists of Span objects are kept apart from both.
 */
package geometry.sweep;

import geometry.base.Cell;
import geometry.base.CellList;
import geometry.base.Cursor;
import geometry.base.Element;
import geometry.base.Tree;
import geometry.shapes.Point;

class Slice extends Segment {
    private CellList entries;
    /**
     * Index 0 holds the spans for the left direction and index 1 those for the right; each list is
     * created on the first addSpan for its direction.
     */
    private CellList[] spans = new CellList[2];
    private boolean flagSet;
    private CellList otherEntries;
    /**
     * modified is set only when otherEntries is first created, and clearOther empties the list
     * only once the flag is set.
     */
    private boolean modified = false;
    /**
     * A value of -1 means no cached count; countCrossings returns any other value directly,
     * without counting.
     */
    private int cachedCount = -1;

    public Slice(double startX, double startY, double endX, double endY, boolean vertical) {
        super(startX, startY, endX, endY, vertical);
    }

    public void addEntry(Tree tree, double position, double minY, double maxY) {
        // Positions outside the primary range are ignored. The secondary range is put in order and
        // then clipped; for example, on a slice spanning y 0..10, the pair (12, 4) becomes minY 4
        // and maxY 10.
        if (position < getStartPrimary() || position > getEndPrimary())
            return;

        double lower = Math.min(minY, maxY);
        maxY = Math.max(minY, maxY);
        minY = lower;
        if (minY < getStartSecondary())
            minY = getStartSecondary();
        if (maxY > getEndSecondary())
            maxY = getEndSecondary();

        // The entry list is created lazily, so a null list means no entries: getEntries returns
        // null and the lookups return early.
        if (entries == null) {
            entries = new CellList();
            SliceEntry sliceEntry = new SliceEntry(tree, position, minY, maxY);
            entries.add(sliceEntry);
            return;
        }

        boolean added = false;
        Cell e;

        // insert in position order, unless the same tree already has an entry at this position
        for (e = entries.firstCell(); e != null && !added; e = entries.nextCell(e)) {
            double sliceEntryPosition = ((SliceEntry) e.getInfo()).position;
            // An existing entry for the same tree at the same position is kept as it is, and its
            // range is not updated. An equal position from another tree is passed over, so the new
            // entry lands after it.
            if (sliceEntryPosition == position) {
                if (((SliceEntry) e.getInfo()).tree == tree)
                    added = true;
            } else if (!(sliceEntryPosition < position)) {
                SliceEntry entry = new SliceEntry(tree, position, minY, maxY);
                e = entries.insertBefore(entry, e);
                added = true;
            }
        }

        // The new entry is appended when every existing entry lies before its position, or when
        // only equal positions from other trees remain.
        if (!added) {
            SliceEntry entry = new SliceEntry(tree, position, minY, maxY);
            entries.add(entry);
        }
    }

    public Cursor getEntries() {
        if (entries != null)
            return entries.cursor();
        else
            return null;
    }

    /**
     * Removes only the first entry at this position whose range reaches the slice's start (minEnd)
     * or its end secondary coordinate. The match uses exact equality, which holds for ranges that
     * were clipped to the slice bounds.
     */
    public void removeAt(double position, boolean minEnd) {
        if (entries == null)
            return;
        boolean removed = false;
        double startY = getStartSecondary();
        double endY = getEndSecondary();
        for (Cursor iter = entries.cursor(); iter.isValid() && !removed; iter.next()) {
            SliceEntry entry = (SliceEntry) iter.current();
            if (minEnd ? entry.minY == startY : entry.maxY == endY) {
                if (position == entry.position) {
                    entries.removeAt(iter);
                    removed = true;
                }
            }
        }
    }

    /**
     * Works like removeAt but also requires the entry to belong to the given tree.
     */
    public void removeMatching(Tree tree, double position, boolean minEnd) {
        if (entries == null)
            return;
        boolean removed = false;
        double startY = getStartSecondary();
        double endY = getEndSecondary();
        for (Cursor iter = entries.cursor(); iter.isValid() && !removed; iter.next()) {
            SliceEntry entry = (SliceEntry) iter.current();
            if (minEnd ? entry.minY == startY : entry.maxY == endY) {
                if (tree == entry.tree && position == entry.position) {
                    entries.removeAt(iter);
                    removed = true;
                }
            }
        }
    }

    /**
     * Matches by identity rather than by equal fields, and removes at most one cell.
     */
    public void removeEntry(SliceEntry entry) {
        if (entries == null)
            return;
        boolean removed = false;
        for (Cursor iter = entries.cursor(); iter.isValid() && !removed; iter.next()) {
            SliceEntry iterEntry = (SliceEntry) iter.current();
            if (iterEntry == entry) {
                entries.removeAt(iter);
                removed = true;
            }
        }
    }

    /**
     * Returns the first entry, in position order, for the tree whose range reaches the chosen end,
     * or null if there is none.
     */
    public SliceEntry findEntry(Tree tree, boolean minEnd) {
        if (entries == null)
            return null;
        Cursor iter;
        SliceEntry result = null;
        boolean found = false;
        double startY = getStartSecondary();
        double endY = getEndSecondary();
        for (iter = entries.cursor(); iter.isValid() && !found; iter.next()) {
            SliceEntry entry = (SliceEntry) iter.current();
            if (minEnd ? entry.minY == startY : entry.maxY == endY) {
                if (tree == entry.tree) {
                    result = entry;
                    found = true;
                }
            }
        }
        return result;

    }

    /**
     * Scans the whole list, so the result is the tree's entry with the greatest position, whatever
     * its range.
     */
    public SliceEntry findLastEntry(Tree tree) {
        if (entries == null)
            return null;
        Cursor iter;
        SliceEntry result = null;
        for (iter = entries.cursor(); iter.isValid(); iter.next()) {
            SliceEntry entry = (SliceEntry) iter.current();
            if (tree == entry.tree) {
                result = entry;
            }
        }
        return result;
    }

    /**
     * The new range comes from the two points' secondary coordinate: x for vertical slices, unless
     * Config.swapAxes is non-zero, and y otherwise. The range is then clipped to the slice. A
     * fresh entry with the old tree and position replaces oldEntry in its own cell, so the list
     * order is kept, and nothing changes if oldEntry is not found.
     */
    public void replaceEntry(SliceEntry oldEntry, Point pos1, Point pos2) {
        if (entries == null)
            return;

        double targetMinY, targetMaxY;

        // first convert positions to slice values
        if (vertical) {
            targetMinY = Math.min(pos1.x, pos2.x);
            targetMaxY = Math.max(pos1.x, pos2.x);
            if (Config.swapAxes != 0) {
                targetMinY = Math.min(pos1.y, pos2.y);
                targetMaxY = Math.max(pos1.y, pos2.y);
            }
        } else {
            targetMinY = Math.min(pos1.y, pos2.y);
            targetMaxY = Math.max(pos1.y, pos2.y);
        }

        targetMinY = Math.max(targetMinY, getStartSecondary());
        targetMaxY = Math.min(targetMaxY, getEndSecondary());
        SliceEntry newEntry = new SliceEntry(oldEntry.tree, oldEntry.position, targetMinY, targetMaxY);
        boolean found = false;

        for (Cell e = entries.firstCell(); e != null && !found; e = entries.nextCell(e)) {
            if (e.getInfo() == oldEntry) {
                e.setInfo(newEntry);
                found = true;
            }
        }
    }

    /**
     * Moves newEntry, which is expected to be in the list already, to a new position while keeping
     * position order. A target outside the primary range, or equal to the entry's current
     * position, leaves the entry where it is. The order of inserting and removing depends on which
     * way the entry moves.
     */
    public void insertEntry(SliceEntry newEntry, double position) {
        if (entries == null)
            return;
        if (position < getStartPrimary() || position > getEndPrimary())
            return;

        // already at this position
        if (position == newEntry.position)
            return;

        boolean inserted = false;
        if (position < newEntry.position) {
            // moving earlier: insert before the first later entry, then drop the old cell further on
            Cell e = entries.firstCell();
            while (e != null && !inserted) {
                double sliceEntryPosition = ((SliceEntry) e.getInfo()).position;
                if (sliceEntryPosition < position) {
                    e = entries.nextCell(e);
                } else if (sliceEntryPosition == position) {
                    // If the same tree already has an entry at the target position, nothing is
                    // inserted, but the old cell is still removed below.
                    if (((SliceEntry) e.getInfo()).tree != newEntry.tree)
                        e = entries.nextCell(e);
                    else
                        inserted = true;
                } else {
                    SliceEntry.splitAt(newEntry, position);
                    entries.insertBefore(newEntry, e);
                    inserted = true;
                }
            }

            // Searching on from e skips the newly inserted cell just before it and finds the old
            // cell, which holds the same object further along the list.
            boolean removed = false;
            while (e != null && !removed) {
                if (e.getInfo() == newEntry) {
                    entries.removeCell(e);
                    removed = true;
                } else {
                    e = entries.nextCell(e);
                }
            }
            return;
        }

        // moving later: remove the old cell, then reinsert searching on from there
        boolean removed = false;
        Cell e = entries.firstCell();
        while (e != null && !removed) {
            if (e.getInfo() == newEntry) {
                entries.removeCell(e);
                removed = true;
            } else {
                e = entries.nextCell(e);
            }
        }

        // The search resumes from e rather than from the list head, because every earlier cell
        // lies before the old, smaller position.
        while (e != null && !inserted) {
            double sliceEntryPosition = ((SliceEntry) e.getInfo()).position;
            if (sliceEntryPosition < position) {
                e = entries.nextCell(e);
            } else if (sliceEntryPosition == position) {
                if (((SliceEntry) e.getInfo()).tree != newEntry.tree)
                    e = entries.nextCell(e);
                else
                    inserted = true;
            } else {
                SliceEntry.splitAt(newEntry, position);
                e = entries.insertBefore(newEntry, e);
                inserted = true;
            }
        }
        // nothing beyond the position: append
        if (!inserted) {
            SliceEntry.splitAt(newEntry, position);
            entries.add(newEntry);
        }

    }

    /**
     * Returns NaN when there are no entries; callers must test with Double.isNaN, because NaN
     * never equals itself.
     */
    public double firstX() {
        if (entries != null && !entries.isEmpty())
            return ((SliceEntry) entries.first()).position;
        return Double.NaN;
    }

    public double lastX() {
        if (entries != null && !entries.isEmpty())
            return ((SliceEntry) entries.last()).position;
        return Double.NaN;
    }

    // span section

    public int spanCount(boolean leftDirection) {
        int dirIdx = leftDirection ? 0 : 1;
        if (spans[dirIdx] == null)
            return 0;
        else
            return spans[dirIdx].size();
    }

    /**
     * Spans are appended with no ordering and no check for duplicates.
     */
    public Span addSpan(double coordinate, double limit, boolean leftDirection) {
        int dirIdx = leftDirection ? 0 : 1;
        if (spans[dirIdx] == null)
            spans[dirIdx] = new CellList();
        Span span = new Span(coordinate, limit);
        spans[dirIdx].add(span);
        return span;
    }

    public void trimSpans(double coordinate) {
        for (int dirIdx = 0; dirIdx < 2; dirIdx++) {
            if (spans[dirIdx] == null)
                continue;
            for (Cursor iter = spans[dirIdx].cursor(); iter.isValid(); iter.next()) {
                double spanCoordinate = ((Span) iter.current()).coordinate;
                // only the first span at the coordinate is removed per direction
                if (coordinate == spanCoordinate) {
                    spans[dirIdx].removeAt(iter);
                    break;
                }
            }
        }
    }

    /**
     * Returns null when no span has ever been added for that direction.
     */
    public CellList getSpans(boolean leftDirection) {
        return spans[leftDirection ? 0 : 1];
    }

    public void setFlag(boolean flagSet) {
        this.flagSet = flagSet;
    }

    public boolean getFlag() {
        return flagSet;
    }

    /**
     * Clears the list but keeps it, so spanCount then returns 0 and getSpans returns an empty
     * list.
     */
    public void clearSpans(boolean leftDirection) {
        int idx = leftDirection ? 0 : 1;
        if (spans[idx] != null)
            spans[idx].clear();
    }

    /**
     * The axes are swapped relative to addEntry: the entry's position must fall within the
     * secondary range, and its y range is clipped to the primary range. A range that only touches
     * an end, for example maxY equal to the start, is dropped.
     */
    public void addOtherEntry(SliceEntry entry) {
        if (entry.position < getStartSecondary() || entry.position > getEndSecondary())
            return;

        if (entry.maxY <= getStartPrimary() || entry.minY >= getEndPrimary())
            return;

        // clip to the slice range
        double minY = Math.max(getStartPrimary(), entry.minY);
        double maxY = Math.min(getEndPrimary(), entry.maxY);
        if (otherEntries == null) {
            otherEntries = new CellList();
            SliceEntry sliceEntry = new SliceEntry(entry.tree, entry.position, minY, maxY);
            otherEntries.add(sliceEntry);
            modified = true;
            return;
        }

        boolean added = false;
        Cell e;

        // insert in position order, unless the same tree already has an entry at this position
        for (e = otherEntries.firstCell(); e != null && !added; e = otherEntries.nextCell(e)) {
            // Uses the same ordering and same-tree rule as addEntry, but builds the new entry from
            // the clipped range.
            double sliceEntryPosition = ((SliceEntry) e.getInfo()).position;
            if (sliceEntryPosition == entry.position) {
                if (((SliceEntry) e.getInfo()).tree == entry.tree)
                    added = true;
            } else if (!(sliceEntryPosition < entry.position)) {
                SliceEntry newEntry = new SliceEntry(entry.tree, entry.position, minY, maxY);
                e = otherEntries.insertBefore(newEntry, e);
                added = true;
            }
        }

        if (!added) {
            SliceEntry newEntry = new SliceEntry(entry.tree, entry.position, minY, maxY);
            otherEntries.add(newEntry);
        }
    }

    /**
     * Reports whether another tree's entry at exactly this position covers y, ends included. The
     * scan stops at the first match or at the first entry past the position, which relies on the
     * list being in position order.
     */
    public boolean hasOtherAt(double y, double position, Tree tree) {
        if (otherEntries == null)
            return false;

        boolean finished = false;
        boolean encountered = false;
        for (Cursor iter = otherEntries.cursor(); iter.isValid() && !finished; iter.next()) {
            SliceEntry other = (SliceEntry) iter.current();
            if (other.position == position && other.tree != tree) {
                if (y >= other.minY && y <= other.maxY) {
                    finished = true;
                    encountered = true;
                }
            }
            if (other.position > position)
                finished = true;
        }
        return encountered;
    }

    public void clearOther() {
        if (otherEntries != null && modified)
            otherEntries.clear();
    }

    public int countCrossings(Element current, Element checked) {
        if(cachedCount != -1)
            return cachedCount;
        if (entries == null)
            return 0;

        // counts distinct entry positions
        int count = 0;
        // Starting one below the slice start makes the first entry count even at the start
        // position; for example, entries at 2, 2 and 5 give a count of 2.
        double lastPos = getStartPrimary() - 1;
        for (Cursor iter = entries.cursor(); iter.isValid(); iter.next()) {
            SliceEntry entry = (SliceEntry) iter.current();
            if (entry.position > lastPos) {
                count++;
                lastPos = entry.position;
            }
        }
        return count;
    }


}
