/*
 * Looks up an ElementType by its wire number for protobuf, by delegating to ElementType.forNumber.
 */
package com.moloco.sdk;

public final class LiteEnumMap implements com.google.protobuf.Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public ElementType findValueByNumber(int number) {
        return ElementType.forNumber(number);
    }
}
