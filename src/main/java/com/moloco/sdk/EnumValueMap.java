/*
 * Lets a ListAdapter view stored integers as ErrorCategory values, substituting UNRECOGNIZED
 * whenever forNumber returns null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class EnumValueMap implements Internal.ListAdapter.Converter<Integer, ErrorCategory> {
    @Override
    public ErrorCategory convert(Integer from) {
        ErrorCategory result = ErrorCategory.forNumber(from);
        return result == null ? ErrorCategory.UNRECOGNIZED : result;
    }
}
