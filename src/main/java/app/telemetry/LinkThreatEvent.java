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

public final class LinkThreatEvent extends GeneratedMessageLite<LinkThreatEvent, ThreatRecordBuilder> implements EventOrBuilder {

    private static final LinkThreatEvent DEFAULT_INSTANCE = new LinkThreatEvent();
    private static volatile Parser PARSER;
    private int bitField0_;
    private int type_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private String data_;
    public static final int DATA_FIELD_NUMBER = 2;
    private byte memoizedIsInitialized = 2;

    public LinkThreatEvent() {
        data_ = "";
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke MethodToInvoke, Object obj, Object obj2) {
        Parser parser_;
        switch (MethodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkThreatEvent();
            }
            case NEW_BUILDER: {
                return new ThreatRecordBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo( DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u150c\u0000\u0002\u1508\u0001", new Object[]{ "bitField0_",  "type_",  LinkThreatType.internalGetVerifier(),  "data_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                parser_ = PARSER;
                if (parser_ == null) {
                    synchronized (LinkThreatEvent.class) {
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
                return memoizedIsInitialized;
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
    public String getData() {
        return data_;
    }

    @Override
    public ByteString getDataBytes() {
        return ByteString.copyFromUtf8(data_);
    }

    @Override
    public LinkThreatType getType() {
        LinkThreatType typ_ = LinkThreatType.forNumber(type_);
        return typ_ == null ? LinkThreatType.EVENT_LINK : typ_;
    }

    @Override
    public boolean hasData() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasType() {
        return (bitField0_ & 1) != 0;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LinkThreatEvent.class, DEFAULT_INSTANCE);
    }

    public static void clearData(LinkThreatEvent event) {
        event.bitField0_ = event.bitField0_ & -3;
        event.data_ = getDefaultInstance().getData();
    }

    public static void clearType(LinkThreatEvent event) {
        event.bitField0_ = event.bitField0_ & -2;
        event.type_ = 0;
    }

    public static void setData(LinkThreatEvent event, String str) {
        str.getClass();
        event.bitField0_ |= 2;
        event.data_ = str;
    }

    public static void setDataBytes(LinkThreatEvent event, ByteString byteString) {
        event.data_ = byteString.toStringUtf8();
        event.bitField0_ |= 2;
    }

    public static void setType(LinkThreatEvent event, LinkThreatType action) {
        event.type_ = action.getNumber();
        event.bitField0_ |= 1;
    }

    public static LinkThreatEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkThreatEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ThreatRecordBuilder newBuilder() {
        return ((ThreatRecordBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static ThreatRecordBuilder newBuilder(LinkThreatEvent envelope) {
        return DEFAULT_INSTANCE.createBuilder(envelope);
    }

    public static LinkThreatEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,  inputStream);
    }

    public static LinkThreatEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)  throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,  inputStream,  extensionRegistryLite);
    }

    public static LinkThreatEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  byteBuffer);
    }

    public static LinkThreatEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  byteBuffer,  extensionRegistryLite);
    }

    public static LinkThreatEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  byteString);
    }

    public static LinkThreatEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  byteString,  extensionRegistryLite);
    }

    public static LinkThreatEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  bytes);
    }

    public static LinkThreatEvent parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  bytes,  extensionRegistryLite);
    }

    public static LinkThreatEvent parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  inputStream);
    }

    public static LinkThreatEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  inputStream,  extensionRegistryLite);
    }

    public static LinkThreatEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  codedInputStream);
    }

    public static LinkThreatEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,  codedInputStream,  extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
