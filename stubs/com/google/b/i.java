// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.i = ExtensionRegistryLite).
package com.google.b;

public class i {
    private static final i EMPTY = new i();

    /** The empty registry (getEmptyRegistry). */
    public static i a() {
        return EMPTY;
    }
}
