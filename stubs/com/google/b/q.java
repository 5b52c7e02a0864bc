// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.q = Internal.EnumLite).
package com.google.b;

public interface q {
    int getNumber();
}
