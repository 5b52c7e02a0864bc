/*
 * Message holding two optional enum fields, a result and an activated type, whose presence is
 * tracked by bits 1 and 2 of bitField0_. Every static parseFrom and parseDelimitedFrom variant
 * creates a fresh builder, merges the input into it and calls buildParsed. toBuilder and
 * newBuilder(prototype) go the other way by merging an existing message into a new builder.
 * getSerializedSize and isInitialized cache their answers in memo fields, and writeTo emits only
 * fields whose presence bits are set. A shared default instance with both bits clear is built once
 * at class load.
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

public final class LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse extends k implements LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponseOrBuilder {
    /**
     * Field numbers used as the tags in getSerializedSize and writeTo: result is 1, activatedType
     * is 2.
     */
    public static final int ACTIVATEDTYPE_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Built through the no-init constructor, so its fields stay null until the static block below
     * runs initFields; bitField0_ remains 0, so both has methods return false on this instance.
     */
    private static final LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse defaultInstance = new LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse(true);
    EnumMessage$ActivatedType activatedType_;
    /**
     * Presence bits: 1 means result_ is set and 2 means activatedType_ is set, e.g. a value of 3
     * marks both; getSerializedSize, writeTo and the has methods all test these same masks.
     */
    int bitField0_;
    LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult result_;
    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize with -1 as the not-yet-computed marker; it is never cleared, so
     * the fields and bits must not change after the first size or write call.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Must follow the defaultInstance initializer, which runs first by textual order, so
        // getResult and getActivatedType on the default return SUCCESS and NOT_ACTIVATED instead
        // of null.
        defaultInstance.initFields();
    }

    LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse(LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default; only used for the shared default instance.
     */
    private LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse(boolean noInit) {
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse getDefaultInstance() {
        return defaultInstance;
    }

    public final LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
        this.result_ = LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult.SUCCESS;
        this.activatedType_ = EnumMessage$ActivatedType.NOT_ACTIVATED;
    }

    /**
     * Only result is required: with bitField0_ of 2 (activatedType alone), hasResult is false, 0
     * is cached, and later calls return false without rechecking.
     */
    public final boolean isInitialized() {
        boolean z = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized != (byte) 1) {
                z = false;
            }
            return z;
        } else if (hasResult()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present field adds the term from g.d for its field number and enum number; absent
        // fields add nothing, so the default instance has size 0.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + g.d(1, this.result_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += g.d(2, this.activatedType_.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse variant below builds a new builder, merges the input, then calls buildParsed, so
     * any exception from those calls reaches the caller.
     */
    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(f data) throws IOException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(f data, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(byte[] data) throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(byte[] data, i extensionRegistry) throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(InputStream input, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * Returns null, not an empty message, whenever mergeDelimitedFrom reports false.
     */
    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseDelimitedFrom(InputStream input) throws IOException {
        LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseDelimitedFrom(InputStream input, i extensionRegistry) throws IOException {
        LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(d_2 input) throws s {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse parseFrom(d_2 input, i extensionRegistry) throws s {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder newBuilder() {
        return LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder.create();
    }

    public final LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies prototype into a fresh builder; toBuilder uses this to start from the current
     * message.
     */
    public static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder newBuilder(LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Hands Java serialization the object that super.writeReplace supplies instead of this
     * instance.
     */
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(g output) throws IOException {
        // Fills the size cache before any field is written; the returned size is not used here.
        getSerializedSize();
        // Fields are written in field-number order, and only when their presence bit is set,
        // matching the terms counted in getSerializedSize.
        if ((this.bitField0_ & 1) == 1) {
            output.b(1, this.result_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.b(2, this.activatedType_.getNumber());
        }
    }

    @Override
    public final EnumMessage$ActivatedType getActivatedType() {
        return this.activatedType_;
    }

    @Override
    public final LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult getResult() {
        // Returns the stored value even when hasResult is false, so callers must check hasResult
        // to tell an absent result from a real SUCCESS.
        return this.result_;
    }

    @Override
    public final boolean hasActivatedType() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final boolean hasResult() {
        return (this.bitField0_ & 1) == 1;
    }
}
