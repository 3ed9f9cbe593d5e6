/*
 * A mutable 2D point; distance uses Math.hypot, so (0,0) to (3,4) gives 5, and toString prints
 * "x,y".
 */
package geometry.shapes;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double distance(Point other) {
        return Math.hypot(other.x - x, other.y - y);
    }

    public String toString() {
        return x + "," + y;
    }
}
