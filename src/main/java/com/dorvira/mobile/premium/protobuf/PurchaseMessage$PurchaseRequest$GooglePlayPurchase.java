/*
 * Holds one purchase record of four fields: a token string (field 1), a purchase-type enum (field
 * 2), a signature string (field 3) and a data string (field 4). Presence is kept as bits in
 * bitField0_, which getSerializedSize, writeTo, isInitialized and the has methods all read. Each
 * string field is stored as either a String or a d_2, and the accessors swap it in place, so both
 * reading and writing change the stored form. Static parse methods fill a fresh builder from
 * bytes, d_2, streams or f and finish with buildParsed. getDefaultInstance returns one shared
 * instance with default values and no presence bits.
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

public final class PurchaseMessage$PurchaseRequest$GooglePlayPurchase extends k
implements PurchaseMessage$PurchaseRequest$GooglePlayPurchaseOrBuilder {
    public static final int GOOGLEPURCHASEDATA_FIELD_NUMBER = 4;
    public static final int GOOGLESIGNATURE_FIELD_NUMBER = 3;
    public static final int PURCHASETOKEN_FIELD_NUMBER = 1;
    public static final int PURCHASETYPE_FIELD_NUMBER = 2;
    private static final PurchaseMessage$PurchaseRequest$GooglePlayPurchase defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 0x1 token, 0x2 purchase type, 0x4 signature, 0x8 data. For example, 0x5 means
     * only token and signature are set, so only those two are sized and written.
     */
    int bitField0_;
    /**
     * Holds either a String or a d_2; getGooglePurchaseData and getGooglePurchaseDataBytes each
     * store back the form they return.
     */
    Object googlePurchaseData_;
    Object googleSignature_;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed. Once filled it is never reset,
     * so fields must not change after the first size call.
     */
    private int memoizedSerializedSize = -1;
    Object purchaseToken_;
    /**
     * What gets sized and written is this enum's getNumber, not its ordinal; for example,
     * ONE_YEAR_PURCHASE goes out as 1.
     */
    PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType purchaseType_;

    static {
        // The boolean constructor skips the builder path. initFields then gives the shared
        // instance empty strings and ONE_YEAR_PURCHASE while bitField0_ stays 0, so every has
        // method on it returns false and isInitialized answers false.
        defaultInstance = new PurchaseMessage$PurchaseRequest$GooglePlayPurchase(true);
        PurchaseMessage$PurchaseRequest$GooglePlayPurchase.defaultInstance.initFields();
    }

    /**
     * Unlike the boolean constructor, this path does not call initFields.
     */
    PurchaseMessage$PurchaseRequest$GooglePlayPurchase(final PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder purchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder) {
        super(purchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder);
    }

    private PurchaseMessage$PurchaseRequest$GooglePlayPurchase(final boolean isDefault) {
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase getDefaultInstance() {
        return PurchaseMessage$PurchaseRequest$GooglePlayPurchase.defaultInstance;
    }

    /**
     * Returns the d_2 form of the data field. A cached String is converted once with d_2.a and
     * stored back, so repeated calls return the same d_2 until getGooglePurchaseData swaps it
     * again.
     */
    private d_2 getGooglePurchaseDataBytes() {
        final Object googlePurchaseData_ = this.googlePurchaseData_;
        if (!(googlePurchaseData_ instanceof String)) {
            return (d_2)googlePurchaseData_;
        }
        final d_2 bytes = d_2.a((String)googlePurchaseData_);
        this.googlePurchaseData_ = bytes;
        return bytes;
    }

    /**
     * Same convert-and-store step as getGooglePurchaseDataBytes, applied to the signature field.
     */
    private d_2 getGoogleSignatureBytes() {
        final Object googleSignature_ = this.googleSignature_;
        if (!(googleSignature_ instanceof String)) {
            return (d_2)googleSignature_;
        }
        final d_2 bytes = d_2.a((String)googleSignature_);
        this.googleSignature_ = bytes;
        return bytes;
    }

    /**
     * Same convert-and-store step, applied to the token field; getSerializedSize and writeTo both
     * call it when bit 0x1 is set.
     */
    private d_2 getPurchaseTokenBytes() {
        final Object purchaseToken_ = this.purchaseToken_;
        if (!(purchaseToken_ instanceof String)) {
            return (d_2)purchaseToken_;
        }
        final d_2 bytes = d_2.a((String)purchaseToken_);
        this.purchaseToken_ = bytes;
        return bytes;
    }

    /**
     * Default values for an empty message; none of them sets a presence bit.
     */
    private void initFields() {
        this.purchaseToken_ = "";
        this.purchaseType_ = PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType.ONE_YEAR_PURCHASE;
        this.googleSignature_ = "";
        this.googlePurchaseData_ = "";
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder newBuilder() {
        return PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder.create();
    }

    /**
     * Returns a fresh builder with the given message merged in through mergeFrom.
     */
    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder newBuilder(final PurchaseMessage$PurchaseRequest$GooglePlayPurchase purchaseMessage$PurchaseRequest$GooglePlayPurchase) {
        return newBuilder().mergeFrom(purchaseMessage$PurchaseRequest$GooglePlayPurchase);
    }

    /**
     * Returns null instead of throwing when mergeDelimitedFrom reports false, so callers must
     * check for null.
     */
    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseDelimitedFrom(final InputStream inputStream) throws IOException {
        final PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Same as the one-argument form, with the i registry passed through to mergeDelimitedFrom.
     */
    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseDelimitedFrom(final InputStream inputStream, final i registry) throws IOException {
        final PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, registry)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Each parseFrom overload merges its input into a fresh builder and finishes with buildParsed;
     * where an i argument is given it goes to mergeFrom.
     */
    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final d_2 bytes) throws s {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(bytes)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final d_2 bytes, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(bytes, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final f input) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final f input, final i registry) throws IOException {
        return newBuilder().mergeFrom(input, registry).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final InputStream inputStream) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final InputStream inputStream, final i registry) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(inputStream, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final byte[] array) throws s {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(array)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$GooglePlayPurchase parseFrom(final byte[] array, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder)newBuilder().mergeFrom(array, registry)).buildParsed();
    }

    @Override
    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase getDefaultInstanceForType() {
        return PurchaseMessage$PurchaseRequest$GooglePlayPurchase.defaultInstance;
    }

    /**
     * Returns the String form of the data field. A cached d_2 is decoded with b(), and the String
     * replaces it only if p.a(bytes) returns true; otherwise the d_2 stays and every call decodes
     * again.
     */
    @Override
    public String getGooglePurchaseData() {
        final Object googlePurchaseData_ = this.googlePurchaseData_;
        if (!(googlePurchaseData_ instanceof String)) {
            final d_2 bytes = (d_2)googlePurchaseData_;
            final String string = bytes.b();
            if (p.a(bytes)) {
                this.googlePurchaseData_ = string;
            }
            return string;
        }
        return (String)googlePurchaseData_;
    }

    /**
     * Same decode-and-maybe-store step as getGooglePurchaseData, for the signature field.
     */
    @Override
    public String getGoogleSignature() {
        final Object googleSignature_ = this.googleSignature_;
        if (!(googleSignature_ instanceof String)) {
            final d_2 bytes = (d_2)googleSignature_;
            final String string = bytes.b();
            if (p.a(bytes)) {
                this.googleSignature_ = string;
            }
            return string;
        }
        return (String)googleSignature_;
    }

    /**
     * Same decode-and-maybe-store step, for the token field.
     */
    @Override
    public String getPurchaseToken() {
        final Object purchaseToken_ = this.purchaseToken_;
        if (!(purchaseToken_ instanceof String)) {
            final d_2 bytes = (d_2)purchaseToken_;
            final String string = bytes.b();
            if (p.a(bytes)) {
                this.purchaseToken_ = string;
            }
            return string;
        }
        return (String)purchaseToken_;
    }

    /**
     * Returns the stored enum even when bit 0x2 is clear, so use hasPurchaseType to tell whether
     * it was set.
     */
    @Override
    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType getPurchaseType() {
        return this.purchaseType_;
    }

    /**
     * For each set bit, in field order, adds the g.b size of the string fields' d_2 form and the
     * g.d size of the enum number, then caches the total. With bitField0_ at 0 the result is 0.
     * The Bytes helpers called here also leave set string fields in d_2 form.
     */
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int sizeAfterToken = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            sizeAfterToken = (0 + g.b(1, this.getPurchaseTokenBytes()));
        }
        int sizeAfterType = sizeAfterToken;
        if ((this.bitField0_ & 0x2) == 0x2) {
            sizeAfterType = sizeAfterToken + g.d(2, this.purchaseType_.getNumber());
        }
        int sizeAfterSignature = sizeAfterType;
        if ((this.bitField0_ & 0x4) == 0x4) {
            sizeAfterSignature = sizeAfterType + g.b(3, this.getGoogleSignatureBytes());
        }
        int size = sizeAfterSignature;
        if ((this.bitField0_ & 0x8) == 0x8) {
            size = sizeAfterSignature + g.b(4, this.getGooglePurchaseDataBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each has method tests one presence bit; the getters return stored values whether or not the
     * bit is set.
     */
    @Override
    public boolean hasGooglePurchaseData() {
        return (this.bitField0_ & 0x8) == 0x8;
    }

    @Override
    public boolean hasGoogleSignature() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    @Override
    public boolean hasPurchaseToken() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public boolean hasPurchaseType() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    /**
     * Requires all four fields to be present, checked in field order. For example, with token,
     * type and signature set but data missing the answer is false, cached as 0 so later calls skip
     * the checks.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        boolean initialized;
        if (!this.hasPurchaseToken()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (!this.hasPurchaseType()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (!this.hasGoogleSignature()) {
            initialized = false;
            this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        else if (!this.hasGooglePurchaseData()) {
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
    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes each present field in ascending field number: strings through output.a in d_2 form
     * and the enum through output.b as its number.
     */
    @Override
    public void writeTo(final g output) throws IOException {
        // The result is discarded; the call fills the size cache and turns set string fields into
        // d_2 before anything is written.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.a(1, this.getPurchaseTokenBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.b(2, this.purchaseType_.getNumber());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.a(3, this.getGoogleSignatureBytes());
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            output.a(4, this.getGooglePurchaseDataBytes());
        }
    }
}
