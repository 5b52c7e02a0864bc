// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.p = Internal).
package com.google.b;

public final class p {
    private p() {}

    /** isValidUtf8. */
    public static boolean a(d_2 bytes) {
        return bytes.c.isValidUtf8();
    }
}
