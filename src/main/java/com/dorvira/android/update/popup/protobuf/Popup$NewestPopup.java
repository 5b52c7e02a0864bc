/*
 * Pairs an ALYacAndroid message (field 1) with a content string (field 2), each tracked by a
 * presence bit in bitField0_. content_ holds either a String or a d_2 and switches form on demand:
 * getContent may store the String, while writeTo and getSerializedSize read through
 * getContentBytes, which stores the d_2. isInitialized needs both fields present and the nested
 * message itself initialized. Parsing runs through a fresh builder, and the default instance holds
 * the ALYacAndroid default and empty content.
 */
package com.dorvira.android.update.popup.protobuf;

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

public final class Popup$NewestPopup
        extends k
        implements Popup$NewestPopupOrBuilder {
    Popup$NewestPopup(Popup$NewestPopup$Builder builder) {
        super(builder);
    }
    private Popup$NewestPopup(boolean noInit) {}
    
    private static final Popup$NewestPopup defaultInstance;
    public static Popup$NewestPopup getDefaultInstance() {
        return defaultInstance;
    }
    
    public Popup$NewestPopup getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    /**
     * 0x1 marks alyac_ and 0x2 marks content_; a field whose bit is clear is neither written nor
     * counted in the size.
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
    
    public static final int CONTENT_FIELD_NUMBER = 2;
    /**
     * Not final because getContent and getContentBytes may each swap it for the other form; both
     * read it into a local first.
     */
    Object content_;
    public boolean hasContent() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * A d_2 is turned into a String with b(); the String is stored back only when p.a(bs) is true,
     * otherwise the d_2 stays and each call converts again.
     */
    public String getContent() {
        Object ref = content_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            d_2 bs = 
                (d_2) ref;
            String s = bs.b();
            if (p.a(bs)) {
                content_ = s;
            }
            return s;
        }
    }
    /**
     * A String is converted with d_2.a and the result replaces content_, so the conversion happens
     * once per instance until getContent switches it back.
     */
    private d_2 getContentBytes() {
        Object ref = content_;
        if (ref instanceof String) {
            d_2 b = 
                d_2.a((String) ref);
            content_ = b;
            return b;
        } else {
            return (d_2) ref;
        }
    }
    
    /**
     * The ALYacAndroid default has no presence bits, so on its own it would fail isInitialized.
     */
    private void initFields() {
        alyac_ = Popup$ALYacAndroid.getDefaultInstance();
        content_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Both presence checks come before the nested one; a present but incomplete ALYacAndroid, for
     * example one without language, also yields false. The result is cached in
     * memoizedIsInitialized.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasAlyac()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasContent()) {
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
     * Fills the size cache first, then writes alyac_ as field 1 and the bytes form of content as
     * field 2.
     */
    public final void writeTo(g output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, alyac_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.a(2, getContentBytes());
        }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Reading content through getContentBytes here leaves content_ in its d_2 form as a side
     * effect.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += g.b(1, alyac_); 
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += g.b(2, getContentBytes()); 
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
     * Every parseFrom overload merges its whole input into a new builder and finishes with
     * buildParsed; they differ only by input type and an optional extensionRegistry.
     */
    public static Popup$NewestPopup parseFrom(f input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$NewestPopup parseFrom(
            f input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }
    public static Popup$NewestPopup parseFrom(byte[] data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$NewestPopup parseFrom(
            byte[] data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static Popup$NewestPopup parseFrom(InputStream input)
            throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Popup$NewestPopup parseFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Gives null instead of a message when mergeDelimitedFrom returns false.
     */
    public static Popup$NewestPopup parseDelimitedFrom(InputStream input)
            throws IOException {
        Popup$NewestPopup$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$NewestPopup parseDelimitedFrom(
            InputStream input,
            i extensionRegistry)
            throws IOException {
        Popup$NewestPopup$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static Popup$NewestPopup parseFrom(d_2 data)
            throws s {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Popup$NewestPopup parseFrom(
            d_2 data,
            i extensionRegistry)
            throws s {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    
    public static Popup$NewestPopup$Builder newBuilder() { return Popup$NewestPopup$Builder.create(); }
    public Popup$NewestPopup$Builder newBuilderForType() { return newBuilder(); }
    public static Popup$NewestPopup$Builder newBuilder(Popup$NewestPopup prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Popup$NewestPopup$Builder toBuilder() { return newBuilder(this); }

    static {
        // Order matters: initFields works on the instance just assigned, so it cannot run before
        // construction.
        defaultInstance = new Popup$NewestPopup(true);
        defaultInstance.initFields();
    }
    
}
