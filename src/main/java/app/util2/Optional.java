package app.util2;

import java.util.NoSuchElementException;

/**
 * An immutable object that may contain a non-null reference to another object.
 */
public final class Optional
{
    /**
     * Null exactly when the instance is empty; get and isAvailable both depend on that.
     */
    public final Object value;
    /**
     * Returns an {@link Optional} instance with no contained reference.
     *
     * @param <T> The type of object.
     * @return An empty instance of {@link Optional}, with no value.
     */
    public static <T> Optional absent()
    {
        // Every call allocates a new empty instance instead of reusing a shared one.
        return new Optional();
    }

    /**
     * Returns an {@link Optional} instance from a reference,
     * which might have be null.
     *
     * @param value - A reference to the object that may be null.
     *  
     * @param <T> The type of object.
     * 
     * @return If the reference was not null, then an {@link Optional} instance
     *      containing a reference to the object. Otherwise, returns instance
     *      of an empty {@link Optional}, with no value.
     */
    public static <T> Optional fromNullable(T value)
    {
        // Routes null to absent, so the constructor that of calls never throws from this path.
        return (value == null) ? absent() : of(value);
    }

    /**
     * Returns an {@link Optional} instance containing, a reference
     * to a passed-in object.
     *
     * @param value - A reference to the object.
     * @param <T> - The type of the reference.
     * @return - An Optional instance containing a reference to the object.
     * @throws NullPointerException - If the value is null.
     */
    public static <T> Optional of(T value)
    {
        return new Optional(value);
    }

    /**
     * Constructor that creates an {@link Optional} instance containing
     * some reference, which can't be null.
     *
     * @param value
     *
     * @throws NullPointerException - If the value is null.
     */
    public Optional(Object value)
    {
        // Refusing null keeps a null field reserved as the only marker of an empty instance.
        if(value == null)
        {
           throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    /**
     * Constructor that creates an empty {@link Optional} instance.
     */
    public Optional()
    {
        this.value = null;
    }

    /**
     * Returns the contained reference object, if present.
     * @return - The contained object.
     * @throws NoSuchElementException - if not present.
     */
    public Object get()
    {
        // An empty instance always throws here; check isAvailable first when the value may be
        // absent.
        if(value == null)
        {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * @return true if the reference is present and non-null.
     */
    public boolean isAvailable()
    {
        return this.value != null;
    }
}
