/*
 * Builds a Size2 from float width and height. Each setter or clear calls copyOnWrite before the
 * Size2 static mutator, so the builder changes only its own instance, then returns this for
 * chaining.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class SizeBuilder extends GeneratedMessageLite.Builder<Size2, SizeBuilder> implements SizeOrBuilder {
    public SizeBuilder clearH() {
        // Must come first, or the mutator could change a message already handed out.
        copyOnWrite();
        Size2.clearH(this.instance);
        return this;
    }

    public SizeBuilder clearW() {
        copyOnWrite();
        Size2.clearW(this.instance);
        return this;
    }

    @Override // com.moloco.sdk.SizeOrBuilder
    public float getH() {
        // Reads from the builder's current instance, so it reflects earlier setter calls.
        return this.instance.getH();
    }

    @Override // com.moloco.sdk.SizeOrBuilder
    public float getW() {
        return this.instance.getW();
    }

    public SizeBuilder setH(float value) {
        copyOnWrite();
        Size2.setH(this.instance, value);
        return this;
    }

    public SizeBuilder setW(float value) {
        copyOnWrite();
        Size2.setW(this.instance, value);
        return this;
    }

    public SizeBuilder(Size2 message) {
        super(message);
    }
}
