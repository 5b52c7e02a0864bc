/*
 * Carries a long version plus three enum values, each guarded by its own presence bit in
 * bitField0_. A getter returns its field even when the bit is clear, so the has* methods are what
 * tell set from unset. isInitialized requires all four bits. writeTo and getSerializedSize handle
 * only fields whose bit is set, and writeTo first calls getSerializedSize so the size cache is
 * filled. Every static parse method sends its input through a fresh builder and buildParsed, and
 * the shared default instance is made once in the static block.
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

public final class Popup$ALYacAndroid
        extends k
        implements Popup$ALYacAndroidOrBuilder {
    Popup$ALYacAndroid(Popup$ALYacAndroid$Builder builder) {
        super(builder);
    }
    /**
     * Called only from the static block; it sets no field and ignores its flag, so initFields has
     * to run on the result before it is usable.
     */
    private Popup$ALYacAndroid(boolean noInit) {}
    
    /**
     * Made in the static block without touching bitField0_, so every has* call on it returns false
     * and its isInitialized is false.
     */
    private static final Popup$ALYacAndroid defaultInstance;
    public static Popup$ALYacAndroid getDefaultInstance() {
        return defaultInstance;
    }
    
    public Popup$ALYacAndroid getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    /**
     * Bit 0x1 marks version, 0x2 type, 0x4 market and 0x8 language; the literal masks in writeTo
     * and getSerializedSize must stay in step with these.
     */
    int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    long version_;
    public boolean hasVersion() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getVersion() {
        return version_;
    }
    
    public static final int TYPE_FIELD_NUMBER = 2;
    Popup$ALYacType type_;
    public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Popup$ALYacType getType() {
        return type_;
    }
    
    public static final int MARKET_FIELD_NUMBER = 3;
    Popup$MarketBender market_;
    public boolean hasMarket() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Popup$MarketBender getMarket() {
        return market_;
    }
    
    public static final int LANGUAGE_FIELD_NUMBER = 4;
    Popup$Language language_;
    public boolean hasLanguage() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Popup$Language getLanguage() {
        return language_;
    }
    
    /**
     * Defaults for the default instance are version 0, FREE, GOOGLE and KO; KO carries wire number
     * 1, so the language default is not number 0.
     */
    private void initFields() {
        version_ = 0L;
        type_ = Popup$ALYacType.FREE;
        market_ = Popup$MarketBender.GOOGLE;
        language_ = Popup$Language.KO;
    }
    /**
     * -1 means not yet checked, 0 false and 1 true; once set it is reused, so the answer reflects
     * the fields as they were at the first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Example: with version and type set but no market, the market check stores 0 and returns
     * false, and later calls answer false from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasVersion()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMarket()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLanguage()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Enums go out as their getNumber values in field order 1 to 4; for example, language EN is
     * passed to output.b as 2.
     */
    public final void writeTo(g output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, version_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.b(2, type_.getNumber());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.b(3, market_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.b(4, language_.getNumber());
        }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * -1 in memoizedSerializedSize means not yet computed; otherwise the stored total is returned
     * at once. With no bits set the total is 0.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += g.b(1, version_); 
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += g.d(2, type_.getNumber()); 
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += g.d(3, market_.getNumber()); 
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += g.d(4, language_.getNumber()); 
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
     * The parseFrom overloads differ only in input type and in whether an extensionRegistry is
     * passed; each merges into a new builder and ends with buildParsed.
     */
    public static Popup$ALYacAndroid parseFrom(f input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$ALYacAndroid parseFrom(
            f input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }
    public static Popup$ALYacAndroid parseFrom(byte[] data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$ALYacAndroid parseFrom(
            byte[] data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static Popup$ALYacAndroid parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$ALYacAndroid parseFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null, not a message, when mergeDelimitedFrom reports false, so callers must test the
     * result.
     */
    public static Popup$ALYacAndroid parseDelimitedFrom(InputStream input)
            throws IOException {
        Popup$ALYacAndroid$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$ALYacAndroid parseDelimitedFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        Popup$ALYacAndroid$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$ALYacAndroid parseFrom(d_2 data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$ALYacAndroid parseFrom(
            d_2 data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public static Popup$ALYacAndroid$Builder newBuilder() { return Popup$ALYacAndroid$Builder.create(); }
    public Popup$ALYacAndroid$Builder newBuilderForType() { return newBuilder(); }
    public static Popup$ALYacAndroid$Builder newBuilder(Popup$ALYacAndroid prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Popup$ALYacAndroid$Builder toBuilder() { return newBuilder(this); }

    static {
        // initFields must follow construction: called first, defaultInstance would still be null
        // and the call would throw.
        defaultInstance = new Popup$ALYacAndroid(true);
        defaultInstance.initFields();
    }
    
}
