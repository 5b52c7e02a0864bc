package property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A property found on the host class by name: a getter (get/is + name) or a public field, and a
 * setter (set + name) when there is one.
 */
public class GenericProperty extends Property {
    private Method getter;
    private Method setter;
    private Field field;

    public GenericProperty(Class<Object> hostType, Class<Object> valueType, String name) {
        super(valueType, name);
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                getter = hostType.getMethod(prefix + suffix);
                break;
            } catch (NoSuchMethodException ignored) {
            }
        }
        if (getter == null) {
            try {
                field = hostType.getField(name);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("No accessor for property " + name + " on " + hostType, e);
            }
        }
        try {
            setter = hostType.getMethod("set" + suffix, getter != null ? getter.getReturnType() : field.getType());
        } catch (NoSuchMethodException ignored) {
        }
    }

    @Override
    public boolean isReadOnly() {
        return setter == null && field == null;
    }

    @Override
    public Object get(Object object) {
        try {
            return getter != null ? getter.invoke(object) : field.get(object);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void set(Object object, Object value) {
        try {
            if (setter != null) {
                setter.invoke(object, value);
            } else if (field != null) {
                field.set(object, value);
            } else {
                super.set(object, value);
            }
        } catch (UnsupportedOperationException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
