/*
 * Defines a field-less protobuf-lite message whose operations the lite runtime performs through
 * dynamicMethod. One default instance, created and registered at class load, serves as the
 * template for every static parse call and as the starting point for builders. The parser is
 * created on first request and cached in a volatile field behind double-checked locking. Because
 * there are no fields, the message always reports itself initialized and a parsed result carries
 * no data of its own.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;

/**
 * An empty proto.
 */
public final class EmptyMessage extends
        GeneratedMessageLite<EmptyMessage, MessageBuilderImpl> implements
        EmptyMessageOrBuilder {

    /**
     * Dispatch entry point for the lite runtime; each supported selector returns an object, and
     * arg0 and arg1 are unused by every case shown.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessage();
            }
            case NEW_BUILDER: {
                // The builder is seeded with the shared default, so building without any setters
                // gives back an equal empty message.
                return new MessageBuilderImpl(getDefault());
            }
            case BUILD_MESSAGE_INFO: {
                // The message declares no fields.
                Object[] objects = null;
                String info =
                        "\0\0";
                // The runtime derives parsing, serialization, equality and hashing for this type
                // from this schema.
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checked once without the lock for speed and again inside it, so simultaneous
                // first callers end up sharing one parser.
                Parser<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(EmptyMessage.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports 1 (initialized) every time, because there are no required fields that
                // could be missing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing needs to be stored, because the value above never changes.
                return null;
            }
        }
        // Thrown only for selectors that none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Each overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the result-type template;
     * bad input raises InvalidProtocolBufferException.
     */
    public static EmptyMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * InputStream overloads also surface I/O failures as IOException.
     */
    public static EmptyMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message body, which allows several messages to be read
     * from one stream in turn; null means the stream ended before a prefix.
     */
    public static EmptyMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads from an already wrapped CodedInputStream instead of creating a new one.
     */
    public static EmptyMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageBuilderImpl newBuilder() {
        // createBuilder dispatches NEW_BUILDER through dynamicMethod.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilderImpl newBuilder(EmptyMessage prototype) {
        // The builder starts with the prototype's contents merged in.
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EmptyMessage> parser() {
        // Obtained through getParserForType, which reaches the lazily built GET_PARSER value.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        // Registration by class lets the runtime find this default without reflection on the type;
        // class initialization finishes it before any static method can run.
        EmptyMessage defaultInstance = new EmptyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EmptyMessage.class, defaultInstance);
    }

    public static EmptyMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled on the first GET_PARSER; volatile so the published parser is seen
     * whole by other threads.
     */
    private static volatile Parser<EmptyMessage> PARSER;
}
