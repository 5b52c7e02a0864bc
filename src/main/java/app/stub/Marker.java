/*
 * Empty class with only a no-argument constructor and no state.
 */
package app.stub;

public class Marker {

    public Marker() {
    }

}
