package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientVersion2 extends GeneratedMessageLite<ClientVersion2, ClientVersion2Builder> implements ClientVersion2OrBuilder {
    private static final ClientVersion2 DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int VER_FIELD_NUMBER = 2;
    private String id_ = "";
    private String ver_ = "";

    static {
        ClientVersion2 clientVersion2 = new ClientVersion2();
        DEFAULT_INSTANCE = clientVersion2;
        GeneratedMessageLite.registerDefaultInstance(ClientVersion2.class, clientVersion2);
    }

    public static void clearId(ClientVersion2 clientVersion2) {
        clientVersion2.getClass();
        clientVersion2.id_ = getDefaultInstance().getId();
    }

    public static void clearVer(ClientVersion2 clientVersion2) {
        clientVersion2.getClass();
        clientVersion2.ver_ = getDefaultInstance().getVer();
    }

    public static ClientVersion2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientVersion2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientVersion2Builder newBuilder() {
        return (ClientVersion2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(ClientVersion2 clientVersion2, String str) {
        clientVersion2.getClass();
        str.getClass();
        clientVersion2.id_ = str;
    }

    public static void setIdBytes(ClientVersion2 clientVersion2, ByteString byteString) {
        clientVersion2.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        clientVersion2.id_ = byteString.toStringUtf8();
    }

    public static void setVer(ClientVersion2 clientVersion2, String str) {
        clientVersion2.getClass();
        str.getClass();
        clientVersion2.ver_ = str;
    }

    public static void setVerBytes(ClientVersion2 clientVersion2, ByteString byteString) {
        clientVersion2.getClass();
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        clientVersion2.ver_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientVersion2();
            case NEW_BUILDER:
                return new ClientVersion2Builder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"id_", "ver_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                Parser messageLiteParser = PARSER;
                if (messageLiteParser == null) {
                    synchronized (ClientVersion2.class) {
                        messageLiteParser = PARSER;
                        if (messageLiteParser == null) {
                            messageLiteParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageLiteParser;
                        }
                    }
                }
                return messageLiteParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.moloco.sdk.ClientVersion2OrBuilder
    public String getId() {
        return this.id_;
    }

    @Override // com.moloco.sdk.ClientVersion2OrBuilder
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override // com.moloco.sdk.ClientVersion2OrBuilder
    public String getVer() {
        return this.ver_;
    }

    @Override // com.moloco.sdk.ClientVersion2OrBuilder
    public ByteString getVerBytes() {
        return ByteString.copyFromUtf8(this.ver_);
    }

    public static ClientVersion2Builder newBuilder(ClientVersion2 clientVersion2) {
        return DEFAULT_INSTANCE.createBuilder(clientVersion2);
    }

    public static ClientVersion2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientVersion2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ClientVersion2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ClientVersion2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ClientVersion2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ClientVersion2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ClientVersion2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientVersion2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientVersion2 parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientVersion2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ClientVersion2 parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ClientVersion2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
