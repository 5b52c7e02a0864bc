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

public final class UrlMessage extends GeneratedMessageLite<UrlMessage, UrlMessageBuilder> implements UrlOrBuilder {
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private static final UrlMessage DEFAULT_INSTANCE = new UrlMessage();
    private String url_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UrlMessage.class, DEFAULT_INSTANCE);
    }

    public UrlMessage() {
        super();
    }

    public static void clearUrl(final UrlMessage message) {
        message.url_ = getDefaultInstance().getUrl();
    }

    public static UrlMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UrlMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UrlMessageBuilder newBuilder() {
        return (UrlMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UrlMessageBuilder newBuilder(final UrlMessage urlMessage) {
        return DEFAULT_INSTANCE.createBuilder(urlMessage);
    }

    public static UrlMessage parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UrlMessage parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite registry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static UrlMessage parseFrom(final ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UrlMessage parseFrom(final ByteString bytes, final ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static UrlMessage parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UrlMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite registry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static UrlMessage parseFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UrlMessage parseFrom(final InputStream inputStream, final ExtensionRegistryLite registry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static UrlMessage parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UrlMessage parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static UrlMessage parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, array);
    }

    public static UrlMessage parseFrom(final byte[] array, final ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, array, registry);
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setUrl(final UrlMessage message, final String url) {
        url.getClass();
        message.url_ = url;
    }

    public static void setUrlBytes(final UrlMessage message, final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        message.url_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UrlMessage();
            }
            case NEW_BUILDER: {
                return new UrlMessageBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(UrlMessage.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[] { "url_" });
            }
            case GET_DEFAULT_INSTANCE: {
                return UrlMessage.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily creates the shared parser with double-checked locking.
                final com.google.protobuf.Parser par = UrlMessage.PARSER;
                if (par == null) {
                    com.google.protobuf.Parser created;
                    synchronized (UrlMessage.class) {
                        created = UrlMessage.PARSER;
                        if (created == null) {
                            created = new GeneratedMessageLite.DefaultInstanceBasedParser(UrlMessage.DEFAULT_INSTANCE);
                            UrlMessage.PARSER = created;
                        }
                    }
                    return created;
                }
                return par;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final String getUrl() {
        return this.url_;
    }

    @Override
    public final ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }
}
