/*
 * Wraps one purchase request: a market-type enum in field 1 and five nested purchase messages in
 * fields 2 to 6. bitField0_ records which of the six are present, and getSerializedSize, writeTo
 * and isInitialized each walk them in field order. isInitialized requires the market type and also
 * asks each present nested message for its own isInitialized, so a request carrying an incomplete
 * nested message is rejected. Parsing goes through a fresh builder and buildParsed. The shared
 * default instance points each nested field at that type's default instance with no presence bits
 * set.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PurchaseMessage$PurchaseRequest extends k
implements PurchaseMessage$PurchaseRequestOrBuilder {
    public static final int GOOGLEPLAYPURCHASE_FIELD_NUMBER = 2;
    public static final int MARKETTYPE_FIELD_NUMBER = 1;
    public static final int OLLEHPURCHASE_FIELD_NUMBER = 4;
    public static final int SAMSUNGAPPSPURCHASE_FIELD_NUMBER = 6;
    public static final int TSTOREPURCHASE_FIELD_NUMBER = 3;
    public static final int UPLUSPURCHASE_FIELD_NUMBER = 5;
    private static final PurchaseMessage$PurchaseRequest defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits by field number: 0x1 market type (1), 0x2 field 2, 0x4 field 3, 0x8 field 4,
     * 0x10 field 5, 0x20 field 6. For example, 0x3 means the market type plus the field-2 message.
     */
    int bitField0_;
    PurchaseMessage$PurchaseRequest$GooglePlayPurchase googlePlayPurchase_;
    /**
     * Its getNumber, not its ordinal, is what is sized and written for field 1.
     */
    EnumMessage$MarketType marketType_;
    PurchaseMessage$PurchaseRequest$OllehPurchase ollehPurchase_;
    PurchaseMessage$PurchaseRequest$SamsungAppsPurchase samsungAppsPurchase_;
    PurchaseMessage$PurchaseRequest$TStorePurchase tStorePurchase_;
    PurchaseMessage$PurchaseRequest$UPlusPurchase uPlusPurchase_;
    /**
     * -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 until the first size call; never reset afterwards, so fields must not change once it is
     * filled.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The default instance gets the initFields values but no presence bit. Every has method on
        // it returns false, and isInitialized fails because the market type is missing.
        defaultInstance = new PurchaseMessage$PurchaseRequest(true);
        PurchaseMessage$PurchaseRequest.defaultInstance.initFields();
    }

    /**
     * Unlike the boolean constructor, this path does not call initFields.
     */
    PurchaseMessage$PurchaseRequest(final PurchaseMessage$PurchaseRequest$Builder purchaseMessage$PurchaseRequest$Builder) {
        super(purchaseMessage$PurchaseRequest$Builder);
    }

    private PurchaseMessage$PurchaseRequest(final boolean isDefault) {
    }

    public static PurchaseMessage$PurchaseRequest getDefaultInstance() {
        return PurchaseMessage$PurchaseRequest.defaultInstance;
    }

    /**
     * Reading each nested getDefaultInstance here runs those classes' static initializers first,
     * so the nested defaults already exist when they are stored.
     */
    private void initFields() {
        this.marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;
        this.googlePlayPurchase_ = PurchaseMessage$PurchaseRequest$GooglePlayPurchase.getDefaultInstance();
        this.tStorePurchase_ = PurchaseMessage$PurchaseRequest$TStorePurchase.getDefaultInstance();
        this.ollehPurchase_ = PurchaseMessage$PurchaseRequest$OllehPurchase.getDefaultInstance();
        this.uPlusPurchase_ = PurchaseMessage$PurchaseRequest$UPlusPurchase.getDefaultInstance();
        this.samsungAppsPurchase_ = PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.getDefaultInstance();
    }

    public static PurchaseMessage$PurchaseRequest$Builder newBuilder() {
        return PurchaseMessage$PurchaseRequest$Builder.create();
    }

    public static PurchaseMessage$PurchaseRequest$Builder newBuilder(final PurchaseMessage$PurchaseRequest purchaseMessage$PurchaseRequest) {
        return newBuilder().mergeFrom(purchaseMessage$PurchaseRequest);
    }

    /**
     * Returns null when mergeDelimitedFrom reports false, so callers must check for null.
     */
    public static PurchaseMessage$PurchaseRequest parseDelimitedFrom(final InputStream inputStream) throws IOException {
        final PurchaseMessage$PurchaseRequest$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Same as above, with the i registry handed to mergeDelimitedFrom.
     */
    public static PurchaseMessage$PurchaseRequest parseDelimitedFrom(final InputStream inputStream, final i registry) throws IOException {
        final PurchaseMessage$PurchaseRequest$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, registry)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Each parseFrom overload merges into a fresh builder and finishes with buildParsed; an i
     * argument, where given, goes to mergeFrom.
     */
    public static PurchaseMessage$PurchaseRequest parseFrom(final d_2 bytes) throws s {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(bytes)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final d_2 bytes, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(bytes, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final f input) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final f input, final i registry) throws IOException {
        return newBuilder().mergeFrom(input, registry).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final InputStream inputStream) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final InputStream inputStream, final i registry) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(inputStream, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final byte[] array) throws s {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(array)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest parseFrom(final byte[] array, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$Builder)newBuilder().mergeFrom(array, registry)).buildParsed();
    }

    @Override
    public PurchaseMessage$PurchaseRequest getDefaultInstanceForType() {
        return PurchaseMessage$PurchaseRequest.defaultInstance;
    }

    /**
     * These getters return the stored nested message even when its bit is clear, such as a nested
     * default instance, so use the has methods to tell presence.
     */
    @Override
    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase getGooglePlayPurchase() {
        return this.googlePlayPurchase_;
    }

    @Override
    public EnumMessage$MarketType getMarketType() {
        return this.marketType_;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$OllehPurchase getOllehPurchase() {
        return this.ollehPurchase_;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase getSamsungAppsPurchase() {
        return this.samsungAppsPurchase_;
    }

    /**
     * Adds the g.d size of the market-type number, then the g.b size of each present nested
     * message passed whole, in field order, and caches the total. For example, with bitField0_ at
     * 0x1 only the market-type term counts, and with 0 the total is 0.
     */
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int sizeAfterMarketType = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            sizeAfterMarketType = (0 + g.d(1, this.marketType_.getNumber()));
        }
        int sizeAfterGooglePlay = sizeAfterMarketType;
        if ((this.bitField0_ & 0x2) == 0x2) {
            sizeAfterGooglePlay = sizeAfterMarketType + g.b(2, this.googlePlayPurchase_);
        }
        int sizeAfterTStore = sizeAfterGooglePlay;
        if ((this.bitField0_ & 0x4) == 0x4) {
            sizeAfterTStore = sizeAfterGooglePlay + g.b(3, this.tStorePurchase_);
        }
        int sizeAfterOlleh = sizeAfterTStore;
        if ((this.bitField0_ & 0x8) == 0x8) {
            sizeAfterOlleh = sizeAfterTStore + g.b(4, this.ollehPurchase_);
        }
        int sizeAfterUPlus = sizeAfterOlleh;
        if ((this.bitField0_ & 0x10) == 0x10) {
            sizeAfterUPlus = sizeAfterOlleh + g.b(5, this.uPlusPurchase_);
        }
        int size = sizeAfterUPlus;
        if ((this.bitField0_ & 0x20) == 0x20) {
            size = sizeAfterUPlus + g.b(6, this.samsungAppsPurchase_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$TStorePurchase getTStorePurchase() {
        return this.tStorePurchase_;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$UPlusPurchase getUPlusPurchase() {
        return this.uPlusPurchase_;
    }

    @Override
    public boolean hasGooglePlayPurchase() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    @Override
    public boolean hasMarketType() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public boolean hasOllehPurchase() {
        return (this.bitField0_ & 0x8) == 0x8;
    }

    @Override
    public boolean hasSamsungAppsPurchase() {
        return (this.bitField0_ & 0x20) == 0x20;
    }

    @Override
    public boolean hasTStorePurchase() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    @Override
    public boolean hasUPlusPurchase() {
        return (this.bitField0_ & 0x10) == 0x10;
    }

    /**
     * Fails when the market type is absent, or when any present nested message fails its own
     * isInitialized; absent nested messages are never checked. For example, a set market type plus
     * a field-2 message missing its signature gives false, cached as 0.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        boolean initialized;
        if (!this.hasMarketType()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (this.hasGooglePlayPurchase() && !this.getGooglePlayPurchase().isInitialized()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (this.hasTStorePurchase() && !this.getTStorePurchase().isInitialized()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (this.hasOllehPurchase() && !this.getOllehPurchase().isInitialized()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (this.hasUPlusPurchase() && !this.getUPlusPurchase().isInitialized()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (this.hasSamsungAppsPurchase() && !this.getSamsungAppsPurchase().isInitialized()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else {
            initialized = true;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        return initialized;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PurchaseMessage$PurchaseRequest$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes present fields in order 1 to 6: the enum through output.b as its number, nested
     * messages whole through output.a.
     */
    @Override
    public void writeTo(final g output) throws IOException {
        // The result is discarded; the call leaves this message's size cached before writing.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.b(1, this.marketType_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.a(2, this.googlePlayPurchase_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.a(3, this.tStorePurchase_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            output.a(4, this.ollehPurchase_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            output.a(5, this.uPlusPurchase_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            output.a(6, this.samsungAppsPurchase_);
        }
    }
}
