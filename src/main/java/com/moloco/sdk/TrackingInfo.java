package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TrackingInfo extends GeneratedMessageLite<TrackingInfo, TrackingInfoBuilder> implements TrackingInfoOrBuilder {
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    public static final int DNT_FIELD_NUMBER = 2;
    private boolean dnt_;

    private static final TrackingInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    @Override
    public boolean hasId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public String getId() {
        return id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    public static void setId(TrackingInfo instance, String value) {
        // Rejects a null id.
        value.getClass();
        instance.bitField0_ |= 0x00000001;
        instance.id_ = value;
    }

    public static void clearId(TrackingInfo instance) {
        instance.bitField0_ &= ~0x00000001;
        instance.id_ = getDefaultInstance().getId();
    }

    public static void setIdBytes(TrackingInfo instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.id_ = value.toStringUtf8();
        instance.bitField0_ |= 0x00000001;
    }

    @Override
    public boolean hasDnt() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public boolean getDnt() {
        return dnt_;
    }

    public static void setDnt(TrackingInfo instance, boolean value) {
        instance.bitField0_ |= 0x00000002;
        instance.dnt_ = value;
    }

    public static void clearDnt(TrackingInfo instance) {
        instance.bitField0_ &= ~0x00000002;
        instance.dnt_ = false;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg0,
                                      Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackingInfo();
            case NEW_BUILDER:
                return new TrackingInfoBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO: {
                Object[] fields = {
                        "bitField0_",
                        "id_",
                        "dnt_"
                };
                // Field layout descriptor read by the protobuf runtime.
                String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1007\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, fields);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TrackingInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TrackingInfoBuilder newBuilder() {
        return (TrackingInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackingInfoBuilder newBuilder(TrackingInfo instance) {
        return DEFAULT_INSTANCE.createBuilder(instance);
    }

    public static TrackingInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrackingInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrackingInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackingInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackingInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackingInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackingInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackingInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackingInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrackingInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TrackingInfo parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static TrackingInfo parseFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static TrackingInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TrackingInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new TrackingInfo();
        GeneratedMessageLite.registerDefaultInstance(TrackingInfo.class, DEFAULT_INSTANCE);
    }
}
