/*
 * Holds a type label and six double points read and written by index; an index outside 0 to 5
 * throws ArrayIndexOutOfBoundsException.
 */
package app.metadata;

public class PointSet {

    public final String type;
    public final double[] points = new double[6];

    public PointSet(String type) {
        this.type = type;
    }

    public double getPoint(int index) {
        return this.points[index];
    }

    public String getType() {
        return this.type;
    }

    public void setPoint(int i, double val) {
        this.points[i] = val;
    }
}
