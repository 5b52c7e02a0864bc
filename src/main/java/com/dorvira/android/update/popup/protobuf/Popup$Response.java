/*
 * Holds a boolean doUpdate (field 1) and an optional NewestPopup (field 2), each with a presence
 * bit in bitField0_. isInitialized requires doUpdate but checks popup only when it is present, so
 * doUpdate alone makes a complete message. writeTo and getSerializedSize emit only present fields
 * and cache the size, and the static parse methods build through a fresh builder and buildParsed.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Popup$Response
        extends k
        implements Popup$ResponseOrBuilder {
    Popup$Response(Popup$Response$Builder builder) {
        super(builder);
    }
    private Popup$Response(boolean noInit) {}
    
    private static final Popup$Response defaultInstance;
    public static Popup$Response getDefaultInstance() {
        return defaultInstance;
    }
    
    public Popup$Response getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    /**
     * 0x1 marks doUpdate_ and 0x2 marks popup_.
     */
    int bitField0_;
    public static final int DOUPDATE_FIELD_NUMBER = 1;
    /**
     * A false from getDoUpdate cannot tell an explicit false from an unset field; hasDoUpdate
     * tells them apart.
     */
    boolean doUpdate_;
    public boolean hasDoUpdate() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getDoUpdate() {
        return doUpdate_;
    }
    
    public static final int POPUP_FIELD_NUMBER = 2;
    Popup$NewestPopup popup_;
    public boolean hasPopup() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Popup$NewestPopup getPopup() {
        return popup_;
    }
    
    /**
     * Defaults are doUpdate false and popup set to the NewestPopup default instance, which is not
     * itself initialized.
     */
    private void initFields() {
        doUpdate_ = false;
        popup_ = Popup$NewestPopup.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Example: doUpdate set and popup absent gives true; doUpdate set and popup present without
     * content gives false, since the nested check reaches NewestPopup and its ALYacAndroid. The
     * answer is cached in memoizedIsInitialized.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasDoUpdate()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasPopup()) {
            if (!getPopup().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Size is computed first so the cache is filled; doUpdate_ is then written as field 1 and
     * popup_ as field 2, each only when its bit is set.
     */
    public final void writeTo(g output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, doUpdate_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.a(2, popup_);
        }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * With only doUpdate set the total is g.b(1) + 1, and with neither bit set it is 0; the first
     * total is cached.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // tag size plus one byte for the bool value
            size += g
              .b(1) + 1; 
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += g.b(2, popup_); 
        }
        memoizedSerializedSize = size;
        return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload merges its input into a new builder and ends with buildParsed; input
     * type and an optional extensionRegistry are the only differences.
     */
    public static Popup$Response parseFrom(f input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$Response parseFrom(
            f input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }
    public static Popup$Response parseFrom(byte[] data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$Response parseFrom(
            byte[] data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static Popup$Response parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$Response parseFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Yields null when mergeDelimitedFrom returns false, so callers must check before use.
     */
    public static Popup$Response parseDelimitedFrom(InputStream input)
            throws IOException {
        Popup$Response$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$Response parseDelimitedFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        Popup$Response$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$Response parseFrom(d_2 data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$Response parseFrom(
            d_2 data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    /**
     * newBuilder(prototype) and toBuilder merge an existing message into a builder made by
     * create().
     */
    public static Popup$Response$Builder newBuilder() { return Popup$Response$Builder.create(); }
    public Popup$Response$Builder newBuilderForType() { return newBuilder(); }
    public static Popup$Response$Builder newBuilder(Popup$Response prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Popup$Response$Builder toBuilder() { return newBuilder(this); }

    static {
        // Construction must come before initFields, which runs on the just-assigned
        // defaultInstance.
        defaultInstance = new Popup$Response(true);
        defaultInstance.initFields();
    }
    
}
