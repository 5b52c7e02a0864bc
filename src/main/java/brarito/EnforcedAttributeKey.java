package brarito;

/**
 * Key for enforced attributes. It never equals another key subclass with the same name.
 */
public final class EnforcedAttributeKey extends NameKey {

    public EnforcedAttributeKey(String name) {
        super(name);
    }
}
