/*
 * Maps a protobuf wire number to its EnumValueType by delegating to forNumber.
 */
package com.moloco.sdk;

public final class EnumValueFinder implements com.google.protobuf.Internal.EnumLiteMap<EnumValueType> {
    @Override
    public EnumValueType findValueByNumber(int i) {
        return EnumValueType.forNumber(i);
    }
}
