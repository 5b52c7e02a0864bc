/*
 * Holds an ordered, growable list of PointSet entries together with a type string. The no-argument
 * constructor leaves the type empty.
 */
package app.metadata;

import java.util.ArrayList;

public class KnotCollection {

    public final ArrayList<PointSet> knots = new ArrayList<>();
    public final String type;

    public KnotCollection() {
        this("");
    }
    
    public KnotCollection(String s) {
        type = s;
    }
    
    public void add(PointSet pointset) {
        knots.add(pointset);
    }

    /**
     * Returns the live list, so later calls to add show up in it.
     */
    public Iterable<PointSet> getKnots() {
        return knots;
    }

    public String getType() {
        return type;
    }

    public int size() {
        return knots.size();
    }

}
