package app.telemetry;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class EventBatch extends GeneratedMessageLite implements EventBatchOrBuilder {

    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    private static volatile Parser PARSER;
    private int bitField0_;
    private long timeStamp_;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private ProtobufList items_;
    public static final int ITEMS_FIELD_NUMBER = 2;
    private byte memoizedIsInitialized = 2;

    public EventBatch() {
        items_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke MethodToInvoke, Object obj, Object obj2) {
        Parser parser_;
        switch (MethodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventBatch();
            }
            case NEW_BUILDER: {
                return new EventBatchBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0002\u0001\u1502\u0000\u0002\u041b", new Object[]{ "bitField0_",  "timeStamp_",  "items_",  LinkThreatEvent.class});
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                parser_ = PARSER;
                if (parser_ == null) {
                    synchronized (EventBatch.class) {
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
    public LinkThreatEvent getItems(int index) {
        return (LinkThreatEvent) items_.get(index);
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public List<LinkThreatEvent> getItemsList() {
        return items_;
    }

    public EventOrBuilder getItemsOrBuilder(int index) {
        return (EventOrBuilder) items_.get(index);
    }

    public List<? extends EventOrBuilder> getItemsOrBuilderList() {
        return items_;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp_;
    }

    @Override
    public boolean hasTimeStamp() {
        return (bitField0_ & 1) != 0;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }

    public static void addAllItems(EventBatch batch, Iterable iterable) {
        batch.ensureItemsIsMutable();
        AbstractMessageLite.addAll(iterable, batch.items_);
    }

    public static void addItems(EventBatch batch, int index, LinkThreatEvent event) {
        event.getClass();
        batch.ensureItemsIsMutable();
        batch.items_.add(index, event);
    }

    public static void addItems(EventBatch batch, LinkThreatEvent event) {
        event.getClass();
        batch.ensureItemsIsMutable();
        batch.items_.add(event);
    }

    public static void clearItems(EventBatch batch) {
        batch.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void clearTimeStamp(EventBatch batch) {
        batch.bitField0_ = batch.bitField0_ & -2;
        batch.timeStamp_ = 0;
    }

    public static void removeItems(EventBatch batch, int index) {
        batch.ensureItemsIsMutable();
        batch.items_.remove(index);
    }

    public static void setItems(EventBatch batch, int index, LinkThreatEvent event) {
        event.getClass();
        batch.ensureItemsIsMutable();
        batch.items_.set(index, event);
    }

    public static void setTimeStamp(EventBatch batch, long j) {
        batch.bitField0_ |= 1;
        batch.timeStamp_ = j;
    }

    public static EventBatch defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBatchBuilder newBuilder() {
        return ((EventBatchBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static EventBatchBuilder newBuilder(EventBatch envelope) {
        return ((EventBatchBuilder)DEFAULT_INSTANCE.createBuilder(envelope));
    }

    public static EventBatch parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,  inputStream);
    }

    public static EventBatch parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)  throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static EventBatch parseFrom(ByteBuffer byteBuffer)  throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static EventBatch parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static EventBatch parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static EventBatch parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static EventBatch parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static EventBatch parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static EventBatch parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static EventBatch parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static EventBatch parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static EventBatch parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void ensureItemsIsMutable() {
        ProtobufList items = this.items_;

        if (!items.isModifiable())
            this.items_ = GeneratedMessageLite.mutableCopy(items);
    }

}
