/*
 * Paired lifecycle: prepare starts a trigger's event source, and release stops it.
 */
package app.trigger;

public interface Preparable {
    public void prepare();
    public void release();
}
