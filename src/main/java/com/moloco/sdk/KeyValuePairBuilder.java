package com.moloco.sdk;

/**
 * Getters read the wrapped NameValuePair directly, and setters call copyOnWrite before they change
 * it.
 */
public final class KeyValuePairBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<NameValuePair, KeyValuePairBuilder>
        implements NameValuePairOrBuilder {
    public KeyValuePairBuilder(NameValuePair defaultInstance) {
        super(defaultInstance);
    }


    @Override
    public String getName() {
        return ((NameValuePair) instance).getName();
    }
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return ((NameValuePair) instance).getNameBytes();
    }
    public KeyValuePairBuilder setName(String value) {
        // copyOnWrite must come before every change, so a message already built from this builder
        // is not altered.
        copyOnWrite();
        NameValuePair.setName((NameValuePair) instance, value);
        return this;
    }
    public KeyValuePairBuilder clearName() {
        copyOnWrite();
        NameValuePair.clearName((NameValuePair) instance);
        return this;
    }
    public KeyValuePairBuilder setNameBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        NameValuePair.setNameBytes((NameValuePair) instance, value);
        return this;
    }

    @Override
    public String getValue() {
        return ((NameValuePair) instance).getValue();
    }
    @Override
    public com.google.protobuf.ByteString
    getValueBytes() {
        return ((NameValuePair) instance).getValueBytes();
    }
    public KeyValuePairBuilder setValue(String value) {
        copyOnWrite();
        NameValuePair.setValue((NameValuePair) instance, value);
        return this;
    }
    public KeyValuePairBuilder clearValue() {
        copyOnWrite();
        NameValuePair.clearValue((NameValuePair) instance);
        return this;
    }
    public KeyValuePairBuilder setValueBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        NameValuePair.setValueBytes((NameValuePair) instance, value);
        return this;
    }
}
