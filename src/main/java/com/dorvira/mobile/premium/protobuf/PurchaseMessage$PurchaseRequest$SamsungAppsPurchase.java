/*
 * Wraps a single billing-ID string, field 1, whose presence is bit 0x1 of bitField0_. Parse
 * methods route input through a fresh builder and buildParsed. getSerializedSize and isInitialized
 * cache their first answer in fields that both constructors set to -1. The ID is held as a String
 * or a d_2, and the accessors convert between them and store the result. writeTo relies on the
 * size method running first. The shared default instance has an empty ID with no presence bit.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.p;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PurchaseMessage$PurchaseRequest$SamsungAppsPurchase extends k implements PurchaseMessage$PurchaseRequest$SamsungAppsPurchaseOrBuilder
{
    public static final int BILLINGID_FIELD_NUMBER = 1;
    private static final PurchaseMessage$PurchaseRequest$SamsungAppsPurchase defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Holds a String or a d_2; whichever form an accessor returns is stored back here.
     */
    Object billingID_;
    /**
     * Only bit 0x1 is used, and it means the billing ID was set.
     */
    int bitField0_;
    /**
     * Both constructors set this to -1, meaning not yet computed; 0 and 1 record a cached false or
     * true.
     */
    private byte memoizedIsInitialized;
    /**
     * Both constructors set this to -1; after the first getSerializedSize it holds the computed
     * size permanently.
     */
    private int memoizedSerializedSize;
    
    static {
        // The default instance gets an empty ID while bit 0x1 stays clear, so it serializes to 0
        // bytes and isInitialized returns false.
        defaultInstance = new PurchaseMessage$PurchaseRequest$SamsungAppsPurchase(true);
        PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.defaultInstance.initFields();
    }
    
    /**
     * Does not call initFields; only the memo fields are reset here.
     */
    PurchaseMessage$PurchaseRequest$SamsungAppsPurchase(final PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    private PurchaseMessage$PurchaseRequest$SamsungAppsPurchase(final boolean isDefault) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Turns a cached String into d_2 with d_2.a and keeps the d_2, so repeated size and write
     * calls reuse it.
     */
    private d_2 getBillingIDBytes() {
        final Object billingID_ = this.billingID_;
        if (!(billingID_ instanceof String)) {
            return (d_2)billingID_;
        }
        final d_2 bytes = d_2.a((String)billingID_);
        this.billingID_ = bytes;
        return bytes;
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase getDefaultInstance() {
        return PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.defaultInstance;
    }
    
    private void initFields() {
        this.billingID_ = "";
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder newBuilder() {
        return PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder.create();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder newBuilder(final PurchaseMessage$PurchaseRequest$SamsungAppsPurchase purchaseMessage$PurchaseRequest$SamsungAppsPurchase) {
        return newBuilder().mergeFrom(purchaseMessage$PurchaseRequest$SamsungAppsPurchase);
    }
    
    /**
     * A false result from mergeDelimitedFrom makes this return null rather than a message.
     */
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseDelimitedFrom(final InputStream inputStream) throws IOException {
        final PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return builder.buildParsed();
        }
        return null;
    }
    
    /**
     * Same as above, with the i registry passed to mergeDelimitedFrom.
     */
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseDelimitedFrom(final InputStream inputStream, final i registry) throws IOException {
        final PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, registry)) {
            return builder.buildParsed();
        }
        return null;
    }
    
    /**
     * Each parseFrom variant builds through newBuilder, mergeFrom and buildParsed, passing any i
     * registry to mergeFrom.
     */
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final d_2 bytes) throws s {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(bytes)).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final d_2 bytes, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(bytes, registry)).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final f input) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final f input, final i registry) throws IOException {
        return newBuilder().mergeFrom(input, registry).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final InputStream inputStream) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(inputStream)).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final InputStream inputStream, final i registry) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(inputStream, registry)).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final byte[] array) throws s {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(array)).buildParsed();
    }
    
    public static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase parseFrom(final byte[] array, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder)newBuilder().mergeFrom(array, registry)).buildParsed();
    }
    
    /**
     * A cached d_2 is decoded with b(); the String is stored back only when p.a(bytes) returns
     * true, so otherwise each call decodes anew.
     */
    @Override
    public String getBillingID() {
        final Object billingID_ = this.billingID_;
        if (!(billingID_ instanceof String)) {
            final d_2 bytes = (d_2)billingID_;
            final String string = bytes.b();
            if (p.a(bytes)) {
                this.billingID_ = string;
            }
            return string;
        }
        return (String)billingID_;
    }
    
    @Override
    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase getDefaultInstanceForType() {
        return PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.defaultInstance;
    }
    
    /**
     * Returns the cached size unless it is -1. Otherwise the size is 0 without the ID, or the g.b
     * value for field 1 with it, and it is cached for good.
     */
    public int getSerializedSize() {
        int n = this.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        int memoizedSerializedSize = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            memoizedSerializedSize = 0 + g.b(1, this.getBillingIDBytes());
        }
        this.memoizedSerializedSize = memoizedSerializedSize;
        return memoizedSerializedSize;
    }
    
    /**
     * Reads bit 0x1 only; the getter's value does not reveal presence.
     */
    @Override
    public boolean hasBillingID() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    /**
     * Computes only when the cache is -1. After that a cached 1 gives true and any other value, in
     * practice 0, gives false.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == -1) {
            if (!this.hasBillingID()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        else {
            if (memoizedIsInitialized == 1) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * The size call runs first so the size is cached and the ID is already in d_2 form; field 1 is
     * then written through output.a only if bit 0x1 is set.
     */
    @Override
    public void writeTo(final g output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.a(1, this.getBillingIDBytes());
        }
    }
}
