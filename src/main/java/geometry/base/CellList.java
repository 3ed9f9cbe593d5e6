/*
 * Keeps a doubly linked chain of Cells whose first, last and size are updated together by add,
 * insertBefore and removeCell, and lets a Cursor walk it from the front. A removed cell keeps its
 * next link, so a Cursor standing on it still advances to the following cell.
 */
package geometry.base;

/**
 * A doubly linked list of cells.
 */
public class CellList {
    private Cell first;
    private Cell last;
    private int size;

    public void add(Object info) {
        Cell cell = new Cell(info);
        cell.prev = last;
        if (last == null)
            first = cell;
        else
            last.next = cell;
        last = cell;
        size++;
    }

    public Cell firstCell() {
        return first;
    }

    public Cell nextCell(Cell cell) {
        return cell.next;
    }

    public Cell insertBefore(Object info, Cell successor) {
        Cell cell = new Cell(info);
        cell.next = successor;
        cell.prev = successor.prev;
        // A successor with no prev was the first cell, so the new cell takes its place as first.
        if (successor.prev == null)
            first = cell;
        else
            successor.prev.next = cell;
        successor.prev = cell;
        size++;
        return cell;
    }

    /**
     * Unlinks the cell. The cell keeps its link to the cell that followed it, so a walk can go on
     * from it.
     */
    public void removeCell(Cell cell) {
        if (cell.prev == null)
            first = cell.next;
        else
            cell.prev.next = cell.next;
        if (cell.next == null)
            last = cell.prev;
        else
            cell.next.prev = cell.prev;
        size--;
    }

    public Cursor cursor() {
        return new Cursor(first);
    }

    public void removeAt(Cursor cursor) {
        removeCell(cursor.cell);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Reads first directly, so an empty list throws NullPointerException here, as last() does;
     * check isEmpty before calling.
     */
    public Object first() {
        return first.getInfo();
    }

    public Object last() {
        return last.getInfo();
    }

    public int size() {
        return size;
    }

    public void clear() {
        first = null;
        last = null;
        size = 0;
    }
}
