/*
 * Carries a purchase outcome as a required enum in field 1 and an optional license key string in
 * field 2, each marked present by a bit in bitField0_. isInitialized fails unless the result bit
 * is set, and it caches that answer. writeTo and getSerializedSize emit only present fields, and
 * the size is memoized. The license key switches between String and d_2 storage when read, and
 * every parse method builds through a fresh builder.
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

public final class SafecareMessage$SafecarePurchaseResponse extends
      k implements SafecareMessage$SafecarePurchaseResponseOrBuilder {
    /**
     * Created without initialization; the static block at the end of the class fills it through
     * initFields.
     */
    private static final SafecareMessage$SafecarePurchaseResponse defaultInstance = new SafecareMessage$SafecarePurchaseResponse(true);
    
    public static SafecareMessage$SafecarePurchaseResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public SafecareMessage$SafecarePurchaseResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Sets no field; used only to build defaultInstance.
     */
    private SafecareMessage$SafecarePurchaseResponse(boolean noInit) {}
    
    /**
     * Bit 0x01 marks result and 0x02 marks licenseKey; for example, 0x01 alone means a result with
     * no license key.
     */
    int bitField0_;
    
    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * Written by its number, so SUCESS is written as 0 and OVERLAPPING_BILLING as 3.
     */
    SafecareMessage$SafecarePurchaseResponse$PurchaseResult result_;
    public final boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the field without checking the bit. On defaultInstance it gives SUCESS while
     * hasResult() is false, so a missing result must be detected with hasResult(), not by
     * comparing against SUCESS.
     */
    public final SafecareMessage$SafecarePurchaseResponse$PurchaseResult getResult() {
      return result_;
    }
    
    public static final int LICENSEKEY_FIELD_NUMBER = 2;
    /**
     * Holds a String or a d_2, switched by the two getters below.
     */
    Object licenseKey_;
    public final boolean hasLicenseKey() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public final String getLicenseKey() {
      Object ref = licenseKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        // Rebuilt on each call while the field holds d_2; it is cached as a String only when
        // p.a(bs) returns true.
        String s = bs.b();
        if (p.a(bs)) {
          licenseKey_ = s;
        }
        return s;
      }
    }
    /**
     * Turns a String into a d_2 once and stores it, so later size and write passes reuse it.
     */
    private d_2 getLicenseKeyBytes() {
      Object ref = licenseKey_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        licenseKey_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    private void initFields() {
      // Default result is SUCESS with an empty license key; in this class only defaultInstance
      // gets these values.
      result_ = SafecareMessage$SafecarePurchaseResponse$PurchaseResult.SUCESS;
      licenseKey_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      
      // Only the result is required; a message with only bit 0x02 set returns false, and the
      // stored 0 is returned on later calls.
      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public final void writeTo(g output)
                        throws IOException {
      // Fills the memoized size before writing; the value is not used in this method.
      getSerializedSize();
      // Result is written before licenseKey, each only if its bit is set; isInitialized is not
      // consulted here.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, result_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, getLicenseKeyBytes());
      }
    }
    
    /**
     * -1 until first computed; afterwards the stored total is returned.
     */
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Mirrors writeTo's bit tests so the total matches what is written; with neither bit set it
      // is 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += g
          .d(1, result_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += g
          .b(2, getLicenseKeyBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Hands serialization replacement to k's writeReplace.
     */
    protected final Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload merges its input into a fresh builder and returns buildParsed();
     * errors propagate as s or IOException.
     */
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(
        d_2 data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(
        d_2 data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(byte[] data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(
        byte[] data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null instead of a message when mergeDelimitedFrom returns false.
     */
    public static SafecareMessage$SafecarePurchaseResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      SafecareMessage$SafecarePurchaseResponse$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseResponse parseDelimitedFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      SafecareMessage$SafecarePurchaseResponse$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(f input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseResponse parseFrom(
        f input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder from create(); newBuilder(prototype) merges the given
     * message into one.
     */
    public static SafecareMessage$SafecarePurchaseResponse$Builder newBuilder() { return SafecareMessage$SafecarePurchaseResponse$Builder.create(); }
    public SafecareMessage$SafecarePurchaseResponse$Builder newBuilderForType() { return newBuilder(); }
    public static SafecareMessage$SafecarePurchaseResponse$Builder newBuilder(SafecareMessage$SafecarePurchaseResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public SafecareMessage$SafecarePurchaseResponse$Builder toBuilder() { return newBuilder(this); }
    
    
    static {
      // Fills defaultInstance's fields, which its noInit constructor left unset.
      defaultInstance.initFields();
    }
    /**
     * Used to create instances from a builder; no field is assigned here.
     */
    SafecareMessage$SafecarePurchaseResponse(SafecareMessage$SafecarePurchaseResponse$Builder builder) {
      super(builder);
    }
}
