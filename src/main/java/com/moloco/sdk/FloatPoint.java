package com.moloco.sdk;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FloatPoint extends com.google.protobuf.GeneratedMessageLite<FloatPoint, PointBuilder>
        implements FloatPointOrBuilder {
    private static final FloatPoint DEFAULT_INSTANCE;

    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<FloatPoint> PARSER;

    private float x_;
    private float y_;

    static {
        DEFAULT_INSTANCE = new FloatPoint();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FloatPoint.class, DEFAULT_INSTANCE);
    }

    public static void clearX(FloatPoint floatPoint) {
        floatPoint.x_ = 0f;
    }

    public static void clearY(FloatPoint floatPoint) {
        floatPoint.y_ = 0f;
    }

    public static void setX(FloatPoint floatPoint, float value) {
        floatPoint.x_ = value;
    }

    public static void setY(FloatPoint floatPoint, float value) {
        floatPoint.y_ = value;
    }

    public static FloatPoint getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FloatPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PointBuilder newBuilder() {
        return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FloatPoint parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static FloatPoint parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static com.google.protobuf.Parser<FloatPoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                {
                    FloatPoint messageLite = new FloatPoint();
                    return messageLite;
                }
            case NEW_BUILDER:
                {
                    return new PointBuilder(getInstance());
                }
            case BUILD_MESSAGE_INFO:
                {
                    Object[] fields = {"x_", "y_"};
                    return com.google.protobuf.GeneratedMessageLite
                            .newMessageInfo(
                                    DEFAULT_INSTANCE,
                                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001",
                                    fields);
                }
            case GET_DEFAULT_INSTANCE:
                {
                    return DEFAULT_INSTANCE;
                }
            case GET_PARSER:
                {
                    com.google.protobuf.Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (FloatPoint.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<FloatPoint>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                {
                    return Byte.valueOf((byte) 1);
                }
            case SET_MEMOIZED_IS_INITIALIZED:
                {
                    return null;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.moloco.sdk.FloatPointOrBuilder
    public float getX() {
        return x_;
    }

    @Override // com.moloco.sdk.FloatPointOrBuilder
    public float getY() {
        return y_;
    }

    public static PointBuilder newBuilder(FloatPoint floatPoint) {
        return (PointBuilder)
                DEFAULT_INSTANCE.createBuilder(floatPoint);
    }

    public static FloatPoint parseDelimitedFrom(
            InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FloatPoint parseFrom(
            ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FloatPoint parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
    }

    public static FloatPoint parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FloatPoint parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
    }

    public static FloatPoint parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FloatPoint parseFrom(InputStream inputStream)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, inputStream);
    }

    public static FloatPoint parseFrom(
            InputStream inputStream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FloatPoint parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
    }

    public static FloatPoint parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
