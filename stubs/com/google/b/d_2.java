// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.d_2 = ByteString), over com.google.protobuf.ByteString.
package com.google.b;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public final class d_2 implements Serializable {
    private static final long serialVersionUID = 0L;

    /** EMPTY. */
    public static final d_2 a = new d_2(ByteString.EMPTY);

    final ByteString c;

    d_2(ByteString bytes) {
        this.c = bytes;
    }

    /** copyFromUtf8. */
    public static d_2 a(String text) {
        return new d_2(ByteString.copyFromUtf8(text));
    }

    /** toStringUtf8. */
    public String b() {
        return c.toStringUtf8();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && c.equals(((d_2) other).c);
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }
}
