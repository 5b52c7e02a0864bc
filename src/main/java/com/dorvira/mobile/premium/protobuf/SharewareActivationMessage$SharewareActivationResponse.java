/*
 * Holds a one-field activation response whose result enum, field number 1, is optional in the bit
 * mask but required by isInitialized. Every static parseFrom overload merges its input into a
 * fresh builder and finishes with buildParsed, while toBuilder and newBuilder(prototype) copy an
 * existing message into a builder. Serialization calls getSerializedSize, which caches its byte
 * count, and then writeTo, which emits the result only when its presence bit is set. A shared
 * default instance carries FAILED with that bit clear.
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

public final class SharewareActivationMessage$SharewareActivationResponse extends k implements SharewareActivationMessage$SharewareActivationResponseOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Shared message returned by both default-instance getters; it is built with the no-setup
     * constructor, so its result is assigned in the static block below.
     */
    private static final SharewareActivationMessage$SharewareActivationResponse defaultInstance = new SharewareActivationMessage$SharewareActivationResponse(true);
    /**
     * Bit 0 (value 1) records that result was set; hasResult, writeTo and getSerializedSize all
     * test this bit.
     */
    int bitField0_;
    SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult result_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means the size has not been computed yet; any other value is returned unchanged by
     * getSerializedSize.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The default's presence bit stays zero, so hasResult reports false there even though
        // getResult returns FAILED.
        defaultInstance.result_ = SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult.FAILED;
    }

    SharewareActivationMessage$SharewareActivationResponse(SharewareActivationMessage$SharewareActivationResponse$Builder builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default; only the shared default instance is built this way.
     */
    private SharewareActivationMessage$SharewareActivationResponse(boolean noInit) {
    }

    public static SharewareActivationMessage$SharewareActivationResponse getDefaultInstance() {
        return defaultInstance;
    }

    public final SharewareActivationMessage$SharewareActivationResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
        this.result_ = SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult.FAILED;
    }

    @Override
    public final boolean hasResult() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult getResult() {
        return this.result_;
    }

    /**
     * A message counts as initialized only when result is present; the answer is computed once and
     * cached, so a default instance yields false and stores 0 on the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else {
            if (hasResult()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public final void writeTo(g output) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written; its return value is ignored here.
        getSerializedSize();
        // An unset result is skipped entirely, so a default instance writes zero bytes.
        if ((this.bitField0_ & 1) == 1) {
            output.b(1, this.result_.getNumber());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Only field 1 can contribute; with the presence bit clear the size stays 0, which is
            // what a default instance reports and caches.
            size = 0 + g.d(1, this.result_.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(f input) throws IOException {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(f input, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(byte[] data) throws s {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(byte[] data, i extensionRegistry) throws s {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(InputStream input) throws IOException {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(InputStream input, i extensionRegistry) throws IOException {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseDelimitedFrom(InputStream input) throws IOException {
        SharewareActivationMessage$SharewareActivationResponse$Builder builder = newBuilder();
        // When mergeDelimitedFrom returns false no message is built and null is returned, so
        // callers of both delimited overloads must check for null rather than expect an empty
        // response.
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseDelimitedFrom(InputStream input, i extensionRegistry) throws IOException {
        SharewareActivationMessage$SharewareActivationResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(d_2 input) throws s {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse parseFrom(d_2 input, i extensionRegistry) throws s {
        return ((SharewareActivationMessage$SharewareActivationResponse$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static SharewareActivationMessage$SharewareActivationResponse$Builder newBuilder() {
        return SharewareActivationMessage$SharewareActivationResponse$Builder.create();
    }

    public final SharewareActivationMessage$SharewareActivationResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public static SharewareActivationMessage$SharewareActivationResponse$Builder newBuilder(SharewareActivationMessage$SharewareActivationResponse prototype) {
        // Starts from an empty builder and merges the prototype's fields into it; toBuilder relies
        // on this to copy the current message.
        return newBuilder().mergeFrom(prototype);
    }

    public final SharewareActivationMessage$SharewareActivationResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        // Delegates to the superclass, so Java serialization writes whatever replacement object
        // the superclass supplies.
        return super.writeReplace();
    }
}
