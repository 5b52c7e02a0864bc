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

public final class DynamicSizeInfo extends GeneratedMessageLite<DynamicSizeInfo, DsizeBytesBuilder> implements DynamicSizeInfoOrBuilder {
    private int bitField0_;
    public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
    private long dsizeBytes_;
    private static final DynamicSizeInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DynamicSizeInfo dynamicSizeInfo = new DynamicSizeInfo();
        DEFAULT_INSTANCE = dynamicSizeInfo;
        GeneratedMessageLite.registerDefaultInstance(DynamicSizeInfo.class, dynamicSizeInfo);
    }

    public static void clearDsizeBytes(DynamicSizeInfo info) {
        info.bitField0_ &= ~1;
        info.dsizeBytes_ = 0L;
    }

    public static void setDsizeBytes(DynamicSizeInfo info, long value) {
        info.bitField0_ |= 1;
        info.dsizeBytes_ = value;
    }

    public static DynamicSizeInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DynamicSizeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DsizeBytesBuilder newBuilder() {
        return (DsizeBytesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DynamicSizeInfo parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static DynamicSizeInfo parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DynamicSizeInfo();
            case NEW_BUILDER:
                return new DsizeBytesBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1003\u0000", new Object[]{"bitField0_", "dsizeBytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DynamicSizeInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    @Override
    public final long getDsizeBytes() {
        return this.dsizeBytes_;
    }


    @Override
    public final boolean hasDsizeBytes() {
        return (this.bitField0_ & 1) != 0;
    }

    public static DsizeBytesBuilder newBuilder(DynamicSizeInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DynamicSizeInfo parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static DynamicSizeInfo parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static DynamicSizeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DynamicSizeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DynamicSizeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DynamicSizeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DynamicSizeInfo parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static DynamicSizeInfo parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static DynamicSizeInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DynamicSizeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
