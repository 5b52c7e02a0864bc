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

public final class SubscriptionInfo extends GeneratedMessageLite<SubscriptionInfo, SubscriptionInfoBuilder> implements SubscriptionInfoOrBuilder {
    public static final int ENDDATE_FIELD_NUMBER = 3;
    public static final int ISACTIVATED_FIELD_NUMBER = 1;
    public static final int ISONREGULAR_FIELD_NUMBER = 5;
    public static final int REMAINDAYS_FIELD_NUMBER = 4;
    public static final int STARTDATE_FIELD_NUMBER = 2;
    private static final SubscriptionInfo DEFAULT_INSTANCE;
    private static volatile Parser<SubscriptionInfo> PARSER;
    private int bitField0_;
    private long endDate_;
    private boolean isActivated_;
    private boolean isOnRegular_;
    private int remainDays_;
    private long startDate_;
    private byte memoizedIsInitialized = 2;

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasIsActivated() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean getIsActivated() {
        return this.isActivated_;
    }

    public static void setIsActivated(SubscriptionInfo message, boolean value) {
        message.bitField0_ |= 1;
        message.isActivated_ = value;
    }

    public static void clearIsActivated(SubscriptionInfo message) {
        message.bitField0_ &= -2;
        message.isActivated_ = false;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasStartDate() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public long getStartDate() {
        return this.startDate_;
    }

    public static void setStartDate(SubscriptionInfo message, long value) {
        message.bitField0_ |= 2;
        message.startDate_ = value;
    }

    public static void clearStartDate(SubscriptionInfo message) {
        message.bitField0_ &= -3;
        message.startDate_ = 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasEndDate() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public long getEndDate() {
        return this.endDate_;
    }

    public static void setEndDate(SubscriptionInfo message, long value) {
        message.bitField0_ |= 4;
        message.endDate_ = value;
    }

    public static void clearEndDate(SubscriptionInfo message) {
        message.bitField0_ &= -5;
        message.endDate_ = 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasRemainDays() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public int getRemainDays() {
        return this.remainDays_;
    }

    public static void setRemainDays(SubscriptionInfo message, int value) {
        message.bitField0_ |= 8;
        message.remainDays_ = value;
    }

    public static void clearRemainDays(SubscriptionInfo message) {
        message.bitField0_ &= -9;
        message.remainDays_ = 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean hasIsOnRegular() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // app.activation.SubscriptionInfoOrBuilder
    public boolean getIsOnRegular() {
        return this.isOnRegular_;
    }

    public static void setIsOnRegular(SubscriptionInfo message, boolean value) {
        message.bitField0_ |= 16;
        message.isOnRegular_ = value;
    }

    public static void clearIsOnRegular(SubscriptionInfo message) {
        message.bitField0_ &= -17;
        message.isOnRegular_ = false;
    }

    public static SubscriptionInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscriptionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscriptionInfoBuilder newBuilder() {
        return (SubscriptionInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SubscriptionInfoBuilder newBuilder(SubscriptionInfo prototype) {
        return (SubscriptionInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SubscriptionInfo();
            case NEW_BUILDER:
                return new SubscriptionInfoBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\u0001\u0001\u1507\0\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u1004\u0003\u0005\u1007\u0004", new Object[]{"bitField0_", "isActivated_", "startDate_", "endDate_", "remainDays_", "isOnRegular_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SubscriptionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscriptionInfo.class) {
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

    public static SubscriptionInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionInfo parseFrom(InputStream input) throws IOException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscriptionInfo parseFrom(CodedInputStream input) throws IOException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SubscriptionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscriptionInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (SubscriptionInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SubscriptionInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<SubscriptionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        SubscriptionInfo defaultInstance = new SubscriptionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SubscriptionInfo.class, defaultInstance);
    }
}
