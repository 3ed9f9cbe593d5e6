package geometry.base;

/**
 * Walks the cells of a CellList. After its cell is removed, next() goes on to the cell that
 * followed it.
 */
public class Cursor {
    Cell cell;

    Cursor(Cell cell) {
        this.cell = cell;
    }

    public boolean isValid() {
        return cell != null;
    }

    public void next() {
        cell = cell.next;
    }

    public Object current() {
        return cell.getInfo();
    }
}
