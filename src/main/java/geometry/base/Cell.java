package geometry.base;

/**
 * A cell of a CellList. A removed cell keeps its link to the cell that followed it.
 */
public class Cell {
    private Object info;
    Cell prev;
    Cell next;

    Cell(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
