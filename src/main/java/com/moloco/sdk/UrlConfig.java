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

import com.google.protobuf.Parser;

public final class UrlConfig extends GeneratedMessageLite<UrlConfig, UrlConfigBuilder> implements UrlConfigOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;

    private static final UrlConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean enabled_;
    private String url_ = "";

    static {
        UrlConfig urlConfig = new UrlConfig();
        DEFAULT_INSTANCE = urlConfig;
        GeneratedMessageLite.registerDefaultInstance(UrlConfig.class, urlConfig);
    }

    public static void clearEnabled(UrlConfig urlConfig) {
        urlConfig.enabled_ = false;
    }

    public static void clearUrl(UrlConfig urlConfig) {
        urlConfig.getClass();
        urlConfig.url_ = getDefaultInstance().getUrl();
    }

    public static UrlConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UrlConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UrlConfigBuilder newBuilder() {
        return (UrlConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UrlConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UrlConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setEnabled(UrlConfig urlConfig, boolean enabled) {
        urlConfig.enabled_ = enabled;
    }

    public static void setUrl(UrlConfig urlConfig, String url) {
        urlConfig.getClass();
        url.getClass();
        urlConfig.url_ = url;
    }

    public static void setUrlBytes(UrlConfig urlConfig, ByteString byteString) {
        urlConfig.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        urlConfig.url_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UrlConfig();
            case NEW_BUILDER:
                return new UrlConfigBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208", new Object[]{"enabled_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UrlConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    @Override // com.moloco.sdk.UrlConfigOrBuilder
    public boolean getEnabled() {
        return this.enabled_;
    }

    @Override // com.moloco.sdk.UrlConfigOrBuilder
    public String getUrl() {
        return this.url_;
    }

    @Override // com.moloco.sdk.UrlConfigOrBuilder
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public static UrlConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UrlConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UrlConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UrlConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UrlConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UrlConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UrlConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UrlConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UrlConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UrlConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UrlConfigBuilder newBuilder(UrlConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
