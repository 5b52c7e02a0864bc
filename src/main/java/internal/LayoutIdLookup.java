package internal;

import java.util.HashMap;

/** Layout tags of the shared module mapped to their layout ids; the module binds none itself. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> ids = new HashMap<>(0);

    private LayoutIdLookup() {
    }
}
