/*
 * Lets the protobuf runtime map a wire number to a ProtoEnum constant through ProtoEnum.forNumber.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal.EnumLiteMap;

public final class EnumIntegerConverter implements EnumLiteMap {
    @Override
    public ProtoEnum findValueByNumber(int number) {
        return ProtoEnum.forNumber(number);
    }
}
