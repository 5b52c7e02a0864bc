/*
 * Defines a protobuf-lite message type with no fields, driven by the lite runtime through
 * dynamicMethod. The static block creates a single default instance and registers it. Every parse
 * method hands that instance to GeneratedMessageLite as the template for the result type. The
 * parser is built lazily and cached in a volatile field, so concurrent first callers share one
 * instance. Builders are created from the same default instance.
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

public final class ConfigMessage extends
        GeneratedMessageLite<ConfigMessage, GeoInfoBuilderImpl> implements
        ConfigMessageOrBuilder {

    /**
     * The lite runtime calls this with an operation selector instead of separate virtual methods;
     * arg0 and arg1 are ignored by every case handled here.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConfigMessage();
            }
            case NEW_BUILDER: {
                // The builder starts from the shared default, so building it with no changes
                // yields a message equal to DEFAULT_INSTANCE.
                return new GeoInfoBuilderImpl(getDefault());
            }
            case BUILD_MESSAGE_INFO: {
                // The message declares no fields.
                Object[] objects = null;
                String info =
                        "\0\0";
                // The runtime uses the returned schema to parse, serialize, compare and hash
                // instances of this type.
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: a read without the lock serves the common case once
                // PARSER is set, and a second read inside the lock stops two racing threads from
                // each creating a parser.
                Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(ConfigMessage.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports 1 (initialized), because there are no required fields to check.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the answer above is fixed.
                return null;
            }
        }
        // Reached only for selectors that none of the cases handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Each parseFrom overload delegates with DEFAULT_INSTANCE as the type template; malformed
     * bytes raise InvalidProtocolBufferException, and the registry variants also resolve
     * extensions.
     */
    public static ConfigMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfigMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfigMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfigMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Stream variants declare IOException, because read failures are reported alongside parse
     * errors.
     */
    public static ConfigMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream; it returns null if the stream is already at its end.
     */
    public static ConfigMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfigMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeoInfoBuilderImpl newBuilder() {
        // createBuilder goes back through dynamicMethod with NEW_BUILDER.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static GeoInfoBuilderImpl newBuilder(ConfigMessage prototype) {
        // The returned builder already holds the prototype's contents merged in.
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConfigMessage> parser() {
        // Resolves through getParserForType to the GET_PARSER case, creating the cached parser on
        // first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        // The instance is registered by class so the runtime can look up the default for this
        // type; class initialization completes this before any static method runs.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ConfigMessage.class, defaultInstance);
    }

    /**
     * Returns the same singleton as getDefaultInstance.
     */
    public static ConfigMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request; volatile so other threads see the fully built
     * parser.
     */
    private static volatile Parser<ConfigMessage> PARSER;
}
