// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.r = Internal.EnumLiteMap).
package com.google.b;

public interface r<T extends q> {
    T findValueByNumber(int number);
}
