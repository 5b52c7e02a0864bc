/*
 * Carries one purchase submission of eleven fields: purchase token, signature and purchase data
 * strings, item id and name, service type and period, user name and phone, a boolean flag and a
 * market type. Each field has a presence bit in bitField0_, from 0x001 for field 1 to 0x400 for
 * field 11, and only present fields are written or counted. isInitialized requires fields 1 to 3
 * and memoizes its answer. Text fields switch between String and d_2 storage when read, and
 * parsing goes through a fresh builder's mergeFrom and buildParsed.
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

public final class SafecareMessage$SafecarePurchaseRequest extends
      k implements SafecareMessage$SafecarePurchaseRequestOrBuilder {
    /**
     * Built without initialization; the static block at the end of the class fills its fields
     * through initFields.
     */
    private static final SafecareMessage$SafecarePurchaseRequest defaultInstance = new SafecareMessage$SafecarePurchaseRequest(true);
    
    public static SafecareMessage$SafecarePurchaseRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public SafecareMessage$SafecarePurchaseRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Sets no field; used only for defaultInstance.
     */
    private SafecareMessage$SafecarePurchaseRequest(boolean noInit) {}
    
    /**
     * Bit k-1 marks field k as present. For example, 0x207 = 0x200 + 0x004 + 0x002 + 0x001 means
     * fields 10, 3, 2 and 1 are present.
     */
    int bitField0_;
    
    public static final int PURCHASETOKEN_FIELD_NUMBER = 1;
    /**
     * Holds a String or a d_2, swapped by getPurchaseToken and getPurchaseTokenBytes; it is one of
     * the three fields isInitialized requires.
     */
    Object purchaseToken_;
    public final boolean hasPurchaseToken() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public final String getPurchaseToken() {
      Object ref = purchaseToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        // Rebuilt on each call until p.a(bs) returns true, at which point the String is cached in
        // purchaseToken_.
        String s = bs.b();
        if (p.a(bs)) {
          purchaseToken_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a String to d_2 once and stores it, so writeTo and getSerializedSize reuse the same
     * d_2.
     */
    private d_2 getPurchaseTokenBytes() {
      Object ref = purchaseToken_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        purchaseToken_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int GOOGLESIGNATURE_FIELD_NUMBER = 2;
    /**
     * Required field 2, with bit 0x002 and the same String-or-d_2 storage as purchaseToken_.
     */
    Object googleSignature_;
    public final boolean hasGoogleSignature() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public final String getGoogleSignature() {
      Object ref = googleSignature_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          googleSignature_ = s;
        }
        return s;
      }
    }
    private d_2 getGoogleSignatureBytes() {
      Object ref = googleSignature_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        googleSignature_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int GOOGLEPURCHASEDATA_FIELD_NUMBER = 3;
    /**
     * Required field 3, with bit 0x004 and the same storage as purchaseToken_.
     */
    Object googlePurchaseData_;
    public final boolean hasGooglePurchaseData() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public final String getGooglePurchaseData() {
      Object ref = googlePurchaseData_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          googlePurchaseData_ = s;
        }
        return s;
      }
    }
    private d_2 getGooglePurchaseDataBytes() {
      Object ref = googlePurchaseData_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        googlePurchaseData_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int ITEMID_FIELD_NUMBER = 4;
    /**
     * Optional field 4, with bit 0x008 and the same String-or-d_2 swapping.
     */
    Object itemID_;
    public final boolean hasItemID() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public final String getItemID() {
      Object ref = itemID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          itemID_ = s;
        }
        return s;
      }
    }
    private d_2 getItemIDBytes() {
      Object ref = itemID_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        itemID_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int ITEMNAME_FIELD_NUMBER = 5;
    /**
     * Optional field 5, with bit 0x010 and the same storage.
     */
    Object itemName_;
    public final boolean hasItemName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public final String getItemName() {
      Object ref = itemName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          itemName_ = s;
        }
        return s;
      }
    }
    private d_2 getItemNameBytes() {
      Object ref = itemName_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        itemName_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int SERVICETYPE_FIELD_NUMBER = 6;
    /**
     * Enum field 6, written by number: the default SMARTPHONE has number 1 although its ordinal is
     * 0.
     */
    SafecareMessage$ServiceType serviceType_;
    public final boolean hasServiceType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public final SafecareMessage$ServiceType getServiceType() {
      return serviceType_;
    }
    
    public static final int SERVICEPERIODTYPE_FIELD_NUMBER = 7;
    /**
     * Enum field 7; the default ONE_YEAR is written as number 1.
     */
    SafecareMessage$ServicePeriodType servicePeriodType_;
    public final boolean hasServicePeriodType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public final SafecareMessage$ServicePeriodType getServicePeriodType() {
      return servicePeriodType_;
    }
    
    public static final int USERNAME_FIELD_NUMBER = 8;
    /**
     * Optional field 8, with bit 0x080 and the same String-or-d_2 storage.
     */
    Object userName_;
    public final boolean hasUserName() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public final String getUserName() {
      Object ref = userName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          userName_ = s;
        }
        return s;
      }
    }
    private d_2 getUserNameBytes() {
      Object ref = userName_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        userName_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int USERPHONE_FIELD_NUMBER = 9;
    /**
     * Optional field 9, with bit 0x100 and the same storage.
     */
    Object userPhone_;
    public final boolean hasUserPhone() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public final String getUserPhone() {
      Object ref = userPhone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          userPhone_ = s;
        }
        return s;
      }
    }
    private d_2 getUserPhoneBytes() {
      Object ref = userPhone_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        userPhone_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int PURCHASEMOBILEALYAC_FIELD_NUMBER = 10;
    /**
     * Boolean field 10, with bit 0x200. The getter returns false when the field is absent, so only
     * hasPurchaseMobileAlyac() tells false apart from missing.
     */
    boolean purchaseMobileAlyac_;
    public final boolean hasPurchaseMobileAlyac() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public final boolean getPurchaseMobileAlyac() {
      return purchaseMobileAlyac_;
    }
    
    public static final int MARKETTYPE_FIELD_NUMBER = 11;
    /**
     * Enum field 11 of type EnumMessage$MarketType, with bit 0x400, written by getNumber().
     */
    EnumMessage$MarketType marketType_;
    public final boolean hasMarketType() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public final EnumMessage$MarketType getMarketType() {
      return marketType_;
    }
    
    /**
     * Defaults for defaultInstance: empty strings, SMARTPHONE, ONE_YEAR, false and GOOGLE_PLAY.
     */
    private void initFields() {
      purchaseToken_ = "";
      googleSignature_ = "";
      googlePurchaseData_ = "";
      itemID_ = "";
      itemName_ = "";
      serviceType_ = SafecareMessage$ServiceType.SMARTPHONE;
      servicePeriodType_ = SafecareMessage$ServicePeriodType.ONE_YEAR;
      userName_ = "";
      userPhone_ = "";
      purchaseMobileAlyac_ = false;
      marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;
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
      
      // The checks run in order: token, then signature, then purchase data; the first missing one
      // stores 0 and returns false. For example, bitField0_ 0x003 has fields 1 and 2 but not 3, so
      // the result is false.
      if (!hasPurchaseToken()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGoogleSignature()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGooglePurchaseData()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when bits 0x001, 0x002 and 0x004 are all set; later calls return the cached 1
      // without checking again.
      memoizedIsInitialized = 1;
      return true;
    }
    
    public final void writeTo(g output)
                        throws IOException {
      // Fills the memoized size before anything is written; the value is not used here.
      getSerializedSize();
      // Present fields are written in order 1 to 11. This method does not call isInitialized, so a
      // message missing fields 1 to 3 is still written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, getPurchaseTokenBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, getGoogleSignatureBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, getGooglePurchaseDataBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, getItemIDBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, getItemNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Enum fields go through output.b with their number, not their ordinal.
        output.b(6, serviceType_.getNumber());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.b(7, servicePeriodType_.getNumber());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(8, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.a(9, getUserPhoneBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // The boolean goes through output.a; getSerializedSize counts it as the tag size plus one
        // byte.
        output.a(10, purchaseMobileAlyac_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.b(11, marketType_.getNumber());
      }
    }
    
    /**
     * -1 until first computed; afterwards the stored total is returned even if fields change
     * later.
     */
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Uses the same bit tests as writeTo, so the total counts exactly the fields that are
      // written; with no bit set it is 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += g
          .b(1, getPurchaseTokenBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += g
          .b(2, getGoogleSignatureBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += g
          .b(3, getGooglePurchaseDataBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += g
          .b(4, getItemIDBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += g
          .b(5, getItemNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Enum sizes use g.d with the same number that writeTo passes to output.b.
        size += g
          .d(6, serviceType_.getNumber());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += g
          .d(7, servicePeriodType_.getNumber());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += g
          .b(8, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += g
          .b(9, getUserPhoneBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // tag size plus one byte for the boolean value
        size += g
          .b(10) + 1;
      }
      // The market type is counted last, and the total is then stored for later calls.
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += g
          .d(11, marketType_.getNumber());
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
     * Each parseFrom overload merges its input into a fresh builder, adding the registry where
     * given, and returns buildParsed(); errors propagate as s or IOException.
     */
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(
        d_2 data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(
        d_2 data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(byte[] data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(
        byte[] data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when mergeDelimitedFrom returns false, so callers must check for null.
     */
    public static SafecareMessage$SafecarePurchaseRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      SafecareMessage$SafecarePurchaseRequest$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseRequest parseDelimitedFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      SafecareMessage$SafecarePurchaseRequest$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(f input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseRequest parseFrom(
        f input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder from create().
     */
    public static SafecareMessage$SafecarePurchaseRequest$Builder newBuilder() { return SafecareMessage$SafecarePurchaseRequest$Builder.create(); }
    public SafecareMessage$SafecarePurchaseRequest$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merges prototype into a fresh builder; toBuilder calls this with the current instance.
     */
    public static SafecareMessage$SafecarePurchaseRequest$Builder newBuilder(SafecareMessage$SafecarePurchaseRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public SafecareMessage$SafecarePurchaseRequest$Builder toBuilder() { return newBuilder(this); }
    
    
    static {
      // Fills the fields of defaultInstance, which its noInit constructor left unset.
      defaultInstance.initFields();
    }
    /**
     * Used to create instances from a builder; apart from the memo field initializers, no field is
     * assigned here.
     */
    SafecareMessage$SafecarePurchaseRequest(SafecareMessage$SafecarePurchaseRequest$Builder builder) {
      super(builder);
    }
}
