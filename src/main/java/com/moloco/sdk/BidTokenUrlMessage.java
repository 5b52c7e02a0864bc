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

public final class BidTokenUrlMessage extends GeneratedMessageLite<BidTokenUrlMessage, BidTokenUrlBuilder> implements BidTokenUrlOrBuilder {
    public static final int BID_TOKEN_URL_FIELD_NUMBER = 2;
    private static final BidTokenUrlMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private String bidTokenUrl_ = "";

    public static void clearBidTokenUrl(BidTokenUrlMessage message) {
        message.bidTokenUrl_ = getDefaultInstance().getBidTokenUrl();
    }

    public static void setBidTokenUrl(BidTokenUrlMessage message, String value) {
        value.getClass();
        message.bidTokenUrl_ = value;
    }

    public static void setBidTokenUrlBytes(BidTokenUrlMessage message, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        message.bidTokenUrl_ = value.toStringUtf8();
    }

    public static BidTokenUrlMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BidTokenUrlBuilder newBuilder() {
        return (BidTokenUrlBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BidTokenUrlMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BidTokenUrlMessage parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static BidTokenUrlMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BidTokenUrlMessage();
            case NEW_BUILDER:
                return new BidTokenUrlBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\u0208", new Object[]{"bidTokenUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BidTokenUrlMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override // com.moloco.sdk.BidTokenUrlOrBuilder
    public String getBidTokenUrl() {
        return this.bidTokenUrl_;
    }

    @Override // com.moloco.sdk.BidTokenUrlOrBuilder
    public ByteString getBidTokenUrlBytes() {
        return ByteString.copyFromUtf8(this.bidTokenUrl_);
    }

    public static BidTokenUrlBuilder newBuilder(BidTokenUrlMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BidTokenUrlMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BidTokenUrlMessage parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        BidTokenUrlMessage defaultInstance = new BidTokenUrlMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BidTokenUrlMessage.class, defaultInstance);
    }

    public static BidTokenUrlMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BidTokenUrlMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BidTokenUrlMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BidTokenUrlMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BidTokenUrlMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BidTokenUrlMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BidTokenUrlMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BidTokenUrlMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
