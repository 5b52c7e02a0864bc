/*
 * The generic set casts the value to Float, unboxes it and passes it to the primitive setValue. A
 * null value throws NullPointerException.
 */
package property;

public abstract class FloatProperty extends Property {
    public FloatProperty(String name) {
        super((Class<Object>) (Class) Float.class, name);
    }

    @Override
    public void set(Object object, Object value) {
        set(object, (Float) value);
    }

    public final void set(Object object, Float value) {
        setValue(object, (float) value);
    }

    // Non-boxed value setter
    public abstract void setValue(Object object, float value);
}
