package property;

/**
 * Named, typed accessor; subclasses implement get, and set throws unless overridden.
 */
public abstract class Property {
    public final String name;
    public final Class type;

    /**
     * type is stored as given; the Float and Integer subclasses pass their boxed class.
     */
    public Property(final Class<Object> type, final String name) {
        this.name = name;
        this.type = type;
    }

    public static <T, V> Property of(Class<T> hostType, final Class<V> valueType, final String name) {
        return new GenericProperty((Class) hostType, (Class) valueType, name);
    }

    public String getName() {
        return name;
    }

    public Class<Object> getType() {
        return type;
    }

    public boolean isReadOnly() {
        return false;
    }

    public abstract Object get(Object object);

    public void set(Object object, Object value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
