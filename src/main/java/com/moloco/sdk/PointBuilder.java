/*
 * Builder for FloatPoint's float x and y coordinates; reads go straight to the wrapped instance,
 * and each set or clear calls copyOnWrite before the matching static FloatPoint helper, returning
 * this for chaining.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PointBuilder extends GeneratedMessageLite.Builder<FloatPoint, PointBuilder> implements FloatPointOrBuilder {
    /**
     * Resets x through FloatPoint.clearX; the preceding copyOnWrite keeps previously built points
     * unchanged.
     */
    public final PointBuilder clearX() {
        copyOnWrite();
        FloatPoint.clearX(this.instance);
        return this;
    }

    public final PointBuilder clearY() {
        copyOnWrite();
        FloatPoint.clearY(this.instance);
        return this;
    }


    @Override
    public final float getX() {
        return this.instance.getX();
    }


    @Override
    public final float getY() {
        return this.instance.getY();
    }

    public final PointBuilder setX(float value) {
        copyOnWrite();
        FloatPoint.setX(this.instance, value);
        return this;
    }

    public final PointBuilder setY(float value) {
        copyOnWrite();
        FloatPoint.setY(this.instance, value);
        return this;
    }

    public PointBuilder(FloatPoint defaultInstance) {
        super(defaultInstance);
    }
}
