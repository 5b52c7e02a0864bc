/*
 * Builds DynamicSizeInfo messages by editing a wrapped instance: setters and clear copy it first,
 * then delegate to the message's static mutators, while getters read it directly.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class DsizeBytesBuilder extends GeneratedMessageLite.Builder<DynamicSizeInfo, DsizeBytesBuilder> implements DynamicSizeInfoOrBuilder {
    public DsizeBytesBuilder clearDsizeBytes() {
        // Copies the wrapped message before changing it, so a message already built from this
        // builder stays unchanged.
        copyOnWrite();
        DynamicSizeInfo.clearDsizeBytes(this.instance);
        return this;
    }

    @Override // com.moloco.sdk.DynamicSizeInfoOrBuilder
    public long getDsizeBytes() {
        return this.instance.getDsizeBytes();
    }

    @Override // com.moloco.sdk.DynamicSizeInfoOrBuilder
    public boolean hasDsizeBytes() {
        return this.instance.hasDsizeBytes();
    }

    public DsizeBytesBuilder setDsizeBytes(long value) {
        copyOnWrite();
        DynamicSizeInfo.setDsizeBytes(this.instance, value);
        return this;
    }

    public DsizeBytesBuilder(DynamicSizeInfo parent) {
        super(parent);
    }
}
