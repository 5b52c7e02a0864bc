package brarito;

/**
 * Key for protocol names. It never equals another key subclass with the same name.
 */
public final class ProtocolKey extends NameKey {

    public ProtocolKey(String name) {
        super(name);
    }
}
