/*
 * Holds one purchase-history item with seven optional fields, each paired with a presence bit in
 * bitField0_ that decides whether writeTo and getSerializedSize include it. The five text fields
 * are kept as Object and switch between String and d_2 form: the public getters turn a d_2 into a
 * String, and the private byte getters turn a String into a d_2 and store it. getSerializedSize
 * memoizes its total, and writeTo calls it before writing the present fields in field-number
 * order. Every parseFrom and parseDelimitedFrom builds a fresh builder, merges the input and
 * returns buildParsed().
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

public final class SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation extends
      k implements SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformationOrBuilder {
    /**
     * Built with the noInit constructor, so its fields stay null until the static block at the end
     * of the class runs initFields; that block follows this initializer in text order, so
     * defaultInstance is already assigned when it runs.
     */
    private static final SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation defaultInstance = new SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation(true);
    
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation getDefaultInstance() {
      return defaultInstance;
    }
    
    public SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Sets no field; used only to create defaultInstance, whose values come from initFields.
     */
    private SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation(boolean noInit) {}
    
    /**
     * Presence bits, one per field: 0x01 for field 1 through 0x40 for field 7. For example, 0x05
     * marks itemChargedPrice and itemType as present and every other field as absent.
     */
    int bitField0_;
    
    public static final int ITEMCHARGEDPRICE_FIELD_NUMBER = 1;
    int itemChargedPrice_;
    public final boolean hasItemChargedPrice() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the stored value without checking the presence bit, so on defaultInstance it gives 0
     * while hasItemChargedPrice() is false.
     */
    public final int getItemChargedPrice() {
      return itemChargedPrice_;
    }
    
    public static final int ITEMNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a d_2; the two getters below switch it between the forms, so code
     * reading the field directly must handle both types.
     */
    Object itemName_;
    public final boolean hasItemName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public final String getItemName() {
      Object ref = itemName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        // While the field holds a d_2, the String is rebuilt on every call; it is stored back only
        // when p.a(bs) is true, otherwise the field keeps its d_2 form.
        String s = bs.b();
        if (p.a(bs)) {
          itemName_ = s;
        }
        return s;
      }
    }
    /**
     * Reverse of getItemName: a String is turned into a d_2 with d_2.a and stored in the field, so
     * later size and write passes reuse that d_2.
     */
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
    
    public static final int ITEMTYPE_FIELD_NUMBER = 3;
    /**
     * Same String-or-d_2 storage and swapping as itemName_, with presence bit 0x04.
     */
    Object itemType_;
    public final boolean hasItemType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public final String getItemType() {
      Object ref = itemType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          itemType_ = s;
        }
        return s;
      }
    }
    private d_2 getItemTypeBytes() {
      Object ref = itemType_;
      if (ref instanceof String) {
        d_2 b = 
            d_2.a((String) ref);
        itemType_ = b;
        return b;
      } else {
        return (d_2) ref;
      }
    }
    
    public static final int LICENSEKEY_FIELD_NUMBER = 4;
    /**
     * Same String-or-d_2 storage as itemName_, with presence bit 0x08.
     */
    Object licenseKey_;
    public final boolean hasLicenseKey() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public final String getLicenseKey() {
      Object ref = licenseKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        d_2 bs = 
            (d_2) ref;
        String s = bs.b();
        if (p.a(bs)) {
          licenseKey_ = s;
        }
        return s;
      }
    }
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
    
    public static final int USERNAME_FIELD_NUMBER = 5;
    /**
     * Same storage as itemName_, with presence bit 0x10.
     */
    Object userName_;
    public final boolean hasUserName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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
    
    public static final int USERPHONE_FIELD_NUMBER = 6;
    /**
     * Same storage as itemName_, with presence bit 0x20.
     */
    Object userPhone_;
    public final boolean hasUserPhone() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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
    
    public static final int SERVICEPERIODTYPE_FIELD_NUMBER = 7;
    /**
     * Enum field handled by its number rather than its ordinal: REGULAR_MONTH has ordinal 1 but
     * number 2.
     */
    SafecareMessage$ServicePeriodType servicePeriodType_;
    public final boolean hasServicePeriodType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public final SafecareMessage$ServicePeriodType getServicePeriodType() {
      return servicePeriodType_;
    }
    
    /**
     * Defaults are 0, empty strings and ONE_YEAR; in this class it runs only from the static
     * block, on defaultInstance.
     */
    private void initFields() {
      itemChargedPrice_ = 0;
      itemName_ = "";
      itemType_ = "";
      licenseKey_ = "";
      userName_ = "";
      userPhone_ = "";
      servicePeriodType_ = SafecareMessage$ServicePeriodType.ONE_YEAR;
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is checked here, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public final void writeTo(g output)
                        throws IOException {
      // Computes and memoizes the size before any field is written; the returned value is not used
      // in this method.
      getSerializedSize();
      // Each field is written only when its bit is set, in ascending field number; with bitField0_
      // equal to 0 nothing is written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, itemChargedPrice_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // The byte getters may replace a String in the field with its d_2 form as a side effect of
        // writing.
        output.a(2, getItemNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, getItemTypeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, getLicenseKeyBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(6, getUserPhoneBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.b(7, servicePeriodType_.getNumber());
      }
    }
    
    /**
     * -1 means not yet computed. Once set, the value is returned unchanged, so it reflects the
     * field values at the first call.
     */
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Uses the same bit tests as writeTo, so the total covers exactly the fields writeTo emits;
      // with no field present the size is 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += g
          .c(1, itemChargedPrice_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += g
          .b(2, getItemNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += g
          .b(3, getItemTypeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += g
          .b(4, getLicenseKeyBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += g
          .b(5, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += g
          .b(6, getUserPhoneBytes());
      }
      // The enum is sized from the same number that writeTo passes to output.b.
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += g
          .d(7, servicePeriodType_.getNumber());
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
     * Each parseFrom overload creates a new builder, merges the input (with an extension registry
     * where one is given) and returns buildParsed(); errors from those calls propagate as s or
     * IOException.
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(
        d_2 data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(
        d_2 data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(byte[] data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(
        byte[] data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null instead of throwing when mergeDelimitedFrom returns false, so callers must
     * check for null.
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseDelimitedFrom(InputStream input)
        throws IOException {
      SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseDelimitedFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(f input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation parseFrom(
        f input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder from create(); newBuilderForType does the same.
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder newBuilder() { return SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder.create(); }
    public SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a fresh builder and merges prototype's fields into it; toBuilder calls this with
     * the current instance.
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder newBuilder(SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder toBuilder() { return newBuilder(this); }
    
    static {
      // Fills the fields of defaultInstance, which its noInit constructor left unset.
      defaultInstance.initFields();
    }
    /**
     * Used to create instances from a builder. Apart from the memo field initializers, this
     * constructor assigns no field itself.
     */
    SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation(SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder builder) {
      super(builder);
    }
}
