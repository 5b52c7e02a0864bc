// Stand-in for the Moloco SDK's generated protobuf enum of ad layout element kinds, which is not served; the numbers are the stand-in's own.
package com.moloco.sdk;

import com.google.protobuf.Internal;

public enum ElementType implements Internal.EnumLite {
    NONE(0),
    CLOSE(1),
    SKIP(2),
    DEC_SKIP(3),
    MUTE(4),
    UNMUTE(5),
    CTA(6),
    REPLAY(7),
    AD_BADGE(8),
    UNRECOGNIZED(-1);

    private final int value;

    ElementType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant with the given number, or null when there is none. */
    public static ElementType forNumber(int value) {
        for (ElementType type : values()) {
            if (type != UNRECOGNIZED && type.value == value) {
                return type;
            }
        }
        return null;
    }
}
