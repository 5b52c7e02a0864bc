package brarito;

/**
 * Key for tag names in a Whitelist. Keys will be .equals and .hashCoded.
 */
public final class TagNameKey extends NameKey {

    /**
     * Never equals another key subclass with the same name, because equals compares the concrete
     * class.
     */
    public TagNameKey(String name) {
        super(name);
    }
}
