/*
 * Response message holding three nested ProductInformation messages, oneYear, regularMonth and
 * regularYear (fields 1 to 3), plus a canPurchaseVersion string (field 4). Their presence bits in
 * bitField0_ are 0x1, 0x2, 0x4 and 0x8. Static parse methods create a new builder, merge the input
 * and call buildParsed. getSerializedSize and writeTo visit the set fields in field-number order
 * with the same masks, and writeTo calls getSerializedSize first. isInitialized requires oneYear,
 * checks each nested message that is present and caches its answer.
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

public final class ProductInformationMessage$ProductInformationResponse extends k implements ProductInformationMessage$ProductInformationResponseOrBuilder {
    public static final int CANPURCHASEVERSION_FIELD_NUMBER = 4;
    /**
     * Shared default, built without the builder; the static block's initFields points each nested
     * field at ProductInformation's own default instance and leaves bitField0_ at 0.
     */
    private static final ProductInformationMessage$ProductInformationResponse defaultInstance = new ProductInformationMessage$ProductInformationResponse(true);
    public static final int ONEYEAR_FIELD_NUMBER = 1;
    public static final int REGULARMONTH_FIELD_NUMBER = 2;
    public static final int REGULARYEAR_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark oneYear_, regularMonth_, regularYear_ and
     * canPurchaseVersion_ as set; package-visible and not assigned in this class.
     */
    int bitField0_;
    // Holds either a String or its UTF-8 ByteString
    Object canPurchaseVersion_;
    ProductInformationMessage$ProductInformationResponse$ProductInformation oneYear_;
    ProductInformationMessage$ProductInformationResponse$ProductInformation regularMonth_;
    ProductInformationMessage$ProductInformationResponse$ProductInformation regularYear_;
    /**
     * -1 until getSerializedSize first runs; nothing here resets it.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    ProductInformationMessage$ProductInformationResponse(ProductInformationMessage$ProductInformationResponse$Builder builder) {
        super(builder);
    }

    private ProductInformationMessage$ProductInformationResponse(boolean noInit) {
    }

    /**
     * Returns a d_2 as is, or converts a String with d_2.a and stores the result so
     * getSerializedSize and writeTo reuse it.
     */
    private d_2 getCanPurchaseVersionBytes() {
        Object ref = this.canPurchaseVersion_;
        if (!(ref instanceof String)) {
            return (d_2) ref;
        }
        d_2 b = d_2.a((String) ref);
        this.canPurchaseVersion_ = b;
        return b;
    }

    public static ProductInformationMessage$ProductInformationResponse getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.oneYear_ = ProductInformationMessage$ProductInformationResponse$ProductInformation.getDefaultInstance();
        this.regularMonth_ = ProductInformationMessage$ProductInformationResponse$ProductInformation.getDefaultInstance();
        this.regularYear_ = ProductInformationMessage$ProductInformationResponse$ProductInformation.getDefaultInstance();
        this.canPurchaseVersion_ = "";
    }

    public static ProductInformationMessage$ProductInformationResponse$Builder newBuilder() {
        return ProductInformationMessage$ProductInformationResponse$Builder.create();
    }

    public static ProductInformationMessage$ProductInformationResponse$Builder newBuilder(ProductInformationMessage$ProductInformationResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static ProductInformationMessage$ProductInformationResponse parseDelimitedFrom(InputStream input) throws IOException {
        ProductInformationMessage$ProductInformationResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        // Returns null when the builder's mergeDelimitedFrom reports false.
        return null;
    }

    public static ProductInformationMessage$ProductInformationResponse parseDelimitedFrom(InputStream input, i extensionRegistry) throws IOException {
        ProductInformationMessage$ProductInformationResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(d_2 data) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(d_2 data, i extensionRegistry) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(f input) throws IOException {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(f input, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(InputStream input) throws IOException {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(InputStream input, i extensionRegistry) throws IOException {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(byte[] data) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse parseFrom(byte[] data, i extensionRegistry) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    @Override
    public final String getCanPurchaseVersion() {
        Object ref = this.canPurchaseVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        d_2 bs = (d_2) ref;
        // While the field holds a d_2, this decodes on every call; if p.a rejects the bytes, the
        // text is returned but not stored.
        String s = bs.b();
        // Only cache the decoded string when the bytes are valid UTF-8
        if (p.a(bs)) {
            this.canPurchaseVersion_ = s;
        }
        return s;
    }

    public final ProductInformationMessage$ProductInformationResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final ProductInformationMessage$ProductInformationResponse$ProductInformation getOneYear() {
        // On the default instance this is ProductInformation's default rather than null;
        // hasOneYear tells whether it was set.
        return this.oneYear_;
    }

    @Override
    public final ProductInformationMessage$ProductInformationResponse$ProductInformation getRegularMonth() {
        // Same default rule as getOneYear; use hasRegularMonth, and hasRegularYear below, to tell
        // set from default.
        return this.regularMonth_;
    }

    @Override
    public final ProductInformationMessage$ProductInformationResponse$ProductInformation getRegularYear() {
        return this.regularYear_;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: bitField0_ = 9 counts oneYear as field 1 and canPurchaseVersion as field 4 and
        // skips fields 2 and 3; nested messages are passed to g.b whole.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + g.b(1, this.oneYear_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += g.b(2, this.regularMonth_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += g.b(3, this.regularYear_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // Leaves canPurchaseVersion_ in its d_2 form as a side effect.
            size += g.b(4, getCanPurchaseVersionBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean hasCanPurchaseVersion() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final boolean hasOneYear() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean hasRegularMonth() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final boolean hasRegularYear() {
        return (this.bitField0_ & 4) == 4;
    }

    // -1: not yet computed, 0: false, 1: true
    private byte memoizedIsInitialized = (byte) -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else if (!hasOneYear()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!getOneYear().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasRegularMonth() && !getRegularMonth().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasRegularYear() || getRegularYear().isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public final ProductInformationMessage$ProductInformationResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ProductInformationMessage$ProductInformationResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g output) throws IOException {
        // Fills the size cache first; the writes below must keep the masks and field order of
        // getSerializedSize.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, this.oneYear_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, this.regularMonth_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.a(3, this.regularYear_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.a(4, getCanPurchaseVersionBytes());
        }
    }
}
