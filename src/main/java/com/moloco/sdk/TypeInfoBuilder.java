/*
 * Mutable builder for TypeInfo: the getters read the wrapped instance directly, while clearType,
 * setType and setTypeValue each call copyOnWrite before passing the change to TypeInfo's static
 * helpers.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class TypeInfoBuilder extends GeneratedMessageLite.Builder implements TypeInfoOrBuilder {
    public TypeInfoBuilder clearType() {
        // copyOnWrite runs before the change so that a message already built from this builder is
        // not altered by it.
        copyOnWrite();
        TypeInfo.clearType((TypeInfo) this.instance);
        return this;
    }

    @Override // com.moloco.sdk.TypeInfoOrBuilder
    public ProtoEnum getType() {
        return ((TypeInfo) this.instance).getType();
    }

    @Override // com.moloco.sdk.TypeInfoOrBuilder
    public int getTypeValue() {
        return ((TypeInfo) this.instance).getTypeValue();
    }

    public TypeInfoBuilder setType(ProtoEnum protoEnum) {
        copyOnWrite();
        TypeInfo.setType((TypeInfo) this.instance, protoEnum);
        return this;
    }

    public TypeInfoBuilder setTypeValue(int value) {
        copyOnWrite();
        TypeInfo.setTypeValue((TypeInfo) this.instance, value);
        return this;
    }

    /**
     * Wraps the given default instance until the first write copies it.
     */
    public TypeInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
