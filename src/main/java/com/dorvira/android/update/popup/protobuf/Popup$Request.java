/*
 * Wraps one ALYacAndroid message as field 1, whose presence bit in bitField0_ decides whether
 * writeTo and getSerializedSize include it. isInitialized requires that bit and a fully
 * initialized nested message, and it caches the answer. Static parse methods build through a fresh
 * builder and buildParsed, and the default instance holds the ALYacAndroid default with no bit
 * set.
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

public final class Popup$Request
        extends k
        implements Popup$RequestOrBuilder {
    Popup$Request(Popup$Request$Builder builder) {
        super(builder);
    }
    private Popup$Request(boolean noInit) {}
    
    private static final Popup$Request defaultInstance;
    public static Popup$Request getDefaultInstance() {
        return defaultInstance;
    }
    
    public Popup$Request getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    /**
     * Only bit 0x1 is used, for alyac_.
     */
    int bitField0_;
    public static final int ALYAC_FIELD_NUMBER = 1;
    Popup$ALYacAndroid alyac_;
    public boolean hasAlyac() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Popup$ALYacAndroid getAlyac() {
        return alyac_;
    }
    
    /**
     * Points alyac_ at the ALYacAndroid default instance, so getAlyac on the default instance
     * returns that object, not null.
     */
    private void initFields() {
        alyac_ = Popup$ALYacAndroid.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Example: alyac set with every field except version fails the nested check, so this returns
     * false and stores 0; it returns true only when both checks pass.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasAlyac()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getAlyac().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * getSerializedSize runs first so the size cache is filled before alyac_ is written as field
     * 1.
     */
    public final void writeTo(g output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, alyac_);
        }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Size is 0 when the bit is clear, otherwise whatever g.b(1, alyac_) returns; the first result
     * is cached and later calls return it.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += g.b(1, alyac_); 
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
     * The parseFrom overloads share one pattern: a new builder, mergeFrom on the input, then
     * buildParsed; only the input type and the optional extensionRegistry change.
     */
    public static Popup$Request parseFrom(f input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$Request parseFrom(
            f input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }
    public static Popup$Request parseFrom(byte[] data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$Request parseFrom(
            byte[] data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static Popup$Request parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$Request parseFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * mergeDelimitedFrom returning false leads to null here, so callers must handle a null result.
     */
    public static Popup$Request parseDelimitedFrom(InputStream input)
            throws IOException {
        Popup$Request$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$Request parseDelimitedFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        Popup$Request$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$Request parseFrom(d_2 data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$Request parseFrom(
            d_2 data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    /**
     * toBuilder passes this message to newBuilder(prototype), which merges it into a builder from
     * create().
     */
    public static Popup$Request$Builder newBuilder() { return Popup$Request$Builder.create(); }
    public Popup$Request$Builder newBuilderForType() { return newBuilder(); }
    public static Popup$Request$Builder newBuilder(Popup$Request prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Popup$Request$Builder toBuilder() { return newBuilder(this); }

    static {
        // initFields must come after the constructor, since before it defaultInstance is still
        // null.
        defaultInstance = new Popup$Request(true);
        defaultInstance.initFields();
    }
    
}
