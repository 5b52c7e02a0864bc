/*
 * Builds NameValuePair messages with the protobuf-lite builder pattern. Getters read straight from
 * the wrapped instance. Each setter or clearer first calls copyOnWrite, then hands the change to a
 * static mutator on NameValuePair, and returns this so calls can be chained.
 */
package com.moloco.sdk;

public final class KeyValuePairBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<NameValuePair, KeyValuePairBuilder>
        implements NameValuePairOrBuilder {
    /**
     * The given instance is the starting state, and the library copies it before the first write.
     */
    public KeyValuePairBuilder(NameValuePair defaultInstance) {
        super(defaultInstance);
    }


    @Override
    public String getName() {
        return instance.getName();
    }
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return instance.getNameBytes();
    }
    public KeyValuePairBuilder setName(String value) {
        // copyOnWrite must run before every mutation, or the change could leak into a message
        // already returned by build().
        copyOnWrite();
        NameValuePair.setName(instance, value);
        return this;
    }
    public KeyValuePairBuilder clearName() {
        copyOnWrite();
        NameValuePair.clearName(instance);
        return this;
    }
    /**
     * Sets the name from raw bytes instead of a String, with any checking left to
     * NameValuePair.setNameBytes.
     */
    public KeyValuePairBuilder setNameBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        NameValuePair.setNameBytes(instance, value);
        return this;
    }

    @Override
    public String getValue() {
        return instance.getValue();
    }
    @Override
    public com.google.protobuf.ByteString
    getValueBytes() {
        return instance.getValueBytes();
    }
    public KeyValuePairBuilder setValue(String value) {
        copyOnWrite();
        NameValuePair.setValue(instance, value);
        return this;
    }
    public KeyValuePairBuilder clearValue() {
        copyOnWrite();
        NameValuePair.clearValue(instance);
        return this;
    }
    public KeyValuePairBuilder setValueBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        NameValuePair.setValueBytes(instance, value);
        return this;
    }
}
