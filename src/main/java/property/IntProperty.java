/*
 * The generic set casts the value to Integer and unboxes it for the primitive setValue. A null
 * value throws NullPointerException.
 */
package property;

public abstract class IntProperty extends Property {
    public IntProperty(String name) {
        super((Class<Object>) (Class) Integer.class, name);
    }

    @Override
    public void set(Object object, Object value) {
        set(object, (Integer) value);
    }

    public final void set(Object object, Integer value) {
        setValue(object, (int) value);
    }

    public abstract void setValue(Object object, final int value);
}
