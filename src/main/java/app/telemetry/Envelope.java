package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Envelope extends GeneratedMessageLite<Envelope, EnvelopeBuilder> implements EnvelopeOrBuilder {

    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    private static volatile Parser PARSER;
    private int bitField0_;
    private int header_;
    public static final int HEADER_FIELD_NUMBER = 1;
    private ByteString body_;
    public static final int BODY_FIELD_NUMBER = 2;
    private byte memoizedIsInitialized = 2;

    public Envelope() {
        body_ = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke MethodToInvoke, Object obj, Object obj2) {
        Parser parser_;
        switch (MethodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new Envelope();
            }
            case NEW_BUILDER: {
                return new EnvelopeBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo( DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u150c\u0000\u0002\u150a\u0001", new Object[]{ "bitField0_",  "header_",  SelvezaAction.internalGetVerifier(),  "body_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                parser_ = PARSER;
                if (parser_ == null) {
                    synchronized (Envelope.class) {
                        parser_ = PARSER;
                        if (parser_ == null) {
                            parser_ = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser_;
                        }
                    }
                }
                return parser_;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf(memoizedIsInitialized);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            default:
            {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public ByteString getBody() {
        return body_;
    }

    @Override
    public SelvezaAction getHeader() {
        SelvezaAction action = SelvezaAction.forNumber(header_);
        return action == null ? SelvezaAction.ENABLE_TO_UPDATE : action;
    }

    @Override
    public boolean hasBody() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasHeader() {
        return (bitField0_ & 1) != 0;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }

    public static void clearBody(Envelope envelope) {
        envelope.bitField0_ = envelope.bitField0_ & -3;
        envelope.body_ = getDefaultInstance().getBody();
    }

    public static void clearHeader(Envelope envelope) {
        envelope.bitField0_ = envelope.bitField0_ & -2;
        envelope.header_ = 0;
    }

    public static void setBody(Envelope envelope, ByteString byteString) {
        byteString.getClass();
        envelope.bitField0_ |= 2;
        envelope.body_ = byteString;
    }

    public static void setHeader(Envelope envelope, SelvezaAction action) {
        envelope.header_ = action.getNumber();
        envelope.bitField0_ |= 1;
    }

    public static Envelope defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EnvelopeBuilder newBuilder() {
        return ((EnvelopeBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static EnvelopeBuilder newBuilder(Envelope envelope) {
        return DEFAULT_INSTANCE.createBuilder(envelope);
    }

    public static Envelope parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,  inputStream);
    }

    public static Envelope parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)  throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Envelope parseFrom(ByteBuffer byteBuffer)  throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Envelope parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Envelope parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Envelope parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Envelope parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Envelope parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Envelope parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Envelope parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Envelope parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Envelope parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
