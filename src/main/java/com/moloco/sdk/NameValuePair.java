/*
 * Holds one protobuf-lite message with two string fields: name, with wire tag 1, and value, with
 * wire tag 2. The static setters and clearers change a given instance directly. The static parse
 * methods hand decoding to GeneratedMessageLite and use the shared DEFAULT_INSTANCE as the
 * template. The runtime calls dynamicMethod to get new instances, builders, the field layout and
 * the parser. The static initializer registers the default instance when the class loads, before
 * any builder or parser can be made.
 */
package com.moloco.sdk;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;

/**
 * Protobuf message holding a single name string and a single value string.
 */
public final class NameValuePair extends
        com.google.protobuf.GeneratedMessageLite<NameValuePair, KeyValuePairBuilder> implements
        NameValuePairOrBuilder {
    /**
     * Both fields start as empty strings, so the getters never return null, even for a message
     * whose fields were absent on the wire.
     */
    public NameValuePair() {
        name_ = "";
        value_ = "";
    }

    /**
     * These are the wire tags; changing either one makes existing encoded data decode into the
     * wrong field or be skipped.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final NameValuePair DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER branch; volatile makes a parser published by one thread
     * fully visible to the others.
     */
    private static volatile Parser<NameValuePair> PARSER;
    private String name_;
    private String value_;

    static {
        // The runtime finds this shared instance by class. Clearers and builders read from it, so
        // it must never be mutated.
        DEFAULT_INSTANCE = new NameValuePair();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NameValuePair.class, DEFAULT_INSTANCE);
    }

    /**
     * Resets to the default instance's name, which the constructor set to "".
     */
    public static void clearName(NameValuePair message) {
        message.name_ = getDefaultInstance().getName();
    }

    public static void clearValue(NameValuePair message) {
        message.value_ = getDefaultInstance().getValue();
    }

    public static void setName(NameValuePair message, String value) {
        // Calling getClass() on null throws NullPointerException before the assignment, so
        // setName(m, null) leaves m unchanged and null is never stored.
        value.getClass();
        message.name_ = value;
    }

    public static void setNameBytes(NameValuePair message, com.google.protobuf.ByteString value) {
        // Invalid UTF-8 bytes are rejected before decoding, so name_ only ever holds text decoded
        // from valid UTF-8.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        message.name_ = value.toStringUtf8();
    }

    public static void setValue(NameValuePair message, String value) {
        value.getClass();
        message.value_ = value;
    }

    public static void setValueBytes(NameValuePair message, com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        message.value_ = value.toStringUtf8();
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static NameValuePair defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameValuePair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyValuePairBuilder newBuilder() {
        // The builder comes from dynamicMethod's NEW_BUILDER branch, which wraps DEFAULT_INSTANCE
        // in a KeyValuePairBuilder.
        return (KeyValuePairBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValuePairBuilder newBuilder(NameValuePair prototype) {
        // Starts a builder and merges the prototype's field values into it.
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static NameValuePair parseDelimitedFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NameValuePair parseDelimitedFrom(InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NameValuePair parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NameValuePair parseFrom(ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NameValuePair parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NameValuePair parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NameValuePair parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NameValuePair parseFrom(byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Unlike parseDelimitedFrom, this consumes the stream to its end as a single message.
     */
    public static NameValuePair parseFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NameValuePair parseFrom(InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NameValuePair parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NameValuePair parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<NameValuePair> parser() {
        // Returns the lazily created parser from the GET_PARSER branch.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime dispatches on the requested operation; each case returns the object that
        // operation expects.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NameValuePair();
            }
            case NEW_BUILDER: {
                return new KeyValuePairBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime looks up these fields by name, in the order the info string lists
                // the fields. Renaming name_ or value_, or reordering the array, breaks encoding
                // and decoding.
                Object[] objects = new Object[]{
                        "name_",
                        "value_",
                };
                // Schema encoding that newMessageInfo reads together with the objects array; it
                // must stay consistent with the field numbers and the array.
                String info =
                        "\0\002\0\0\001\002\002\0\0\0\001\u0208\002\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked read handles the common case, and the
                // second read inside the lock stops two threads from each creating and publishing
                // a parser.
                Parser<NameValuePair> parser = PARSER;
                if (parser == null) {
                    synchronized (NameValuePair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<NameValuePair>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so isInitialized is true for any
                // instance, including one with both fields empty.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing needs recording because the answer above is constant.
                return null;
            }
        }
        // Any operation not handled above throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public com.google.protobuf.ByteString getNameBytes() {
        // Encodes a new ByteString on every call, so the cost grows with the name's length and the
        // result is not cached.
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    @Override
    public String getValue() {
        return value_;
    }

    @Override
    public com.google.protobuf.ByteString getValueBytes() {
        // Same as getNameBytes but for value_; a value of "" gives an empty ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(value_);
    }
}
