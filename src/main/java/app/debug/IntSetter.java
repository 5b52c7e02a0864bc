/*
 * Single-method callback that receives one int value, used to wrap threshold settings.
 */
package app.debug;

public interface IntSetter {
    public abstract void set(int value);
}
