/*
 * Attribute-name key. NameKey equality compares classes, so this key never equals another key
 * kind.
 */
package brarito;

public final class AttributeNameKey extends NameKey {

    public AttributeNameKey(String name) {
        super(name);
    }
}
