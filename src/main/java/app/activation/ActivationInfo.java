package app.activation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;

public final class ActivationInfo extends GeneratedMessageLite<ActivationInfo, ActivationInfoBuilder> implements ActivationInfoOrBuilder {
    public static final int ACTIVATEDTYPE_FIELD_NUMBER = 1;
    public static final int MARKETTYPE_FIELD_NUMBER = 2;
    private static final ActivationInfo DEFAULT_INSTANCE;
    private static volatile Parser<ActivationInfo> PARSER;
    private int activatedType_;
    private int bitField0_;
    private int marketType_;
    private byte memoizedIsInitialized = 2;

    @Override // app.activation.ActivationInfoOrBuilder
    public boolean hasActivatedType() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public ActivationType getActivatedType() {
        ActivationType result = ActivationType.forNumber(this.activatedType_);
        return result == null ? ActivationType.NOT_ACTIVATED : result;
    }

    public static void setActivatedType(ActivationInfo message, ActivationType value) {
        message.activatedType_ = value.getNumber();
        message.bitField0_ |= 1;
    }

    public static void clearActivatedType(ActivationInfo message) {
        message.bitField0_ &= -2;
        message.activatedType_ = 0;
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public boolean hasMarketType() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.activation.ActivationInfoOrBuilder
    public MarketType getMarketType() {
        MarketType result = MarketType.forNumber(this.marketType_);
        return result == null ? MarketType.GOOGLE_PLAY : result;
    }

    public static void setMarketType(ActivationInfo message, MarketType value) {
        message.marketType_ = value.getNumber();
        message.bitField0_ |= 2;
    }

    public static void clearMarketType(ActivationInfo message) {
        message.bitField0_ &= -3;
        message.marketType_ = 0;
    }

    public static ActivationInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActivationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActivationInfoBuilder newBuilder() {
        return (ActivationInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ActivationInfoBuilder newBuilder(ActivationInfo prototype) {
        return (ActivationInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActivationInfo();
            case NEW_BUILDER:
                return new ActivationInfoBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0001\u0001\u150c\0\u0002\u100c\u0001", new Object[]{"bitField0_", "activatedType_", ActivationType.internalGetVerifier(), "marketType_", MarketType.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ActivationInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivationInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf(this.memoizedIsInitialized);
            case SET_MEMOIZED_IS_INITIALIZED:
                byte b = arg0 == null ? (byte) 0 : 1;
                this.memoizedIsInitialized = b;
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ActivationInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActivationInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ActivationInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActivationInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ActivationInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActivationInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ActivationInfo parseFrom(InputStream input) throws IOException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ActivationInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivationInfo parseFrom(CodedInputStream input) throws IOException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ActivationInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ActivationInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivationInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (ActivationInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ActivationInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ActivationInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ActivationInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        ActivationInfo defaultInstance = new ActivationInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ActivationInfo.class, defaultInstance);
    }
}
