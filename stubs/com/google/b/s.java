// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.s = InvalidProtocolBufferException).
package com.google.b;

import java.io.IOException;

public class s extends IOException {
    private static final long serialVersionUID = 0L;

    public s(String message) {
        super(message);
    }
}
