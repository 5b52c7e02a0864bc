/*
 * Wraps a list of ItemInformation entries stored under field number 1. The list getters hand out
 * itemList_ or its elements directly, and writeTo and getSerializedSize walk it in index order,
 * with the size memoized on first use. Parsing runs through a fresh builder's mergeFrom and
 * buildParsed, and parseDelimitedFrom returns null when nothing is merged. The static block gives
 * defaultInstance an empty list.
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
import java.util.Collections;
import java.util.List;

public final class SafecareMessage$SafecarePurchaseHistoryResponse extends
      k implements SafecareMessage$SafecarePurchaseHistoryResponseOrBuilder {
    /**
     * Created without initialization; itemList_ stays null until the static block at the end of
     * the class assigns an empty list.
     */
    private static final SafecareMessage$SafecarePurchaseHistoryResponse defaultInstance = new SafecareMessage$SafecarePurchaseHistoryResponse(true);
    
    public static SafecareMessage$SafecarePurchaseHistoryResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    public SafecareMessage$SafecarePurchaseHistoryResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private SafecareMessage$SafecarePurchaseHistoryResponse(boolean noInit) {}
    
    
    public static final int ITEMLIST_FIELD_NUMBER = 1;
    /**
     * There is no presence bit for this field: an empty list means no entries, and writeTo then
     * writes nothing.
     */
    List<SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation> itemList_;
    /**
     * Returns the field itself rather than a copy, so the caller and this message share one list
     * object.
     */
    public final List<SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation> getItemListList() {
      return itemList_;
    }
    public final int getItemListCount() { return itemList_.size(); }
    /**
     * Delegates to List.get, which throws IndexOutOfBoundsException when index is below 0 or not
     * below getItemListCount().
     */
    public final SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation getItemList(int index) {
      return itemList_.get(index);
    }
    public final List<? extends SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformationOrBuilder>
        getItemListOrBuilderList() {
      // Unchecked cast of the same list object, viewed through the read interface for its
      // elements.
      return (List<? extends SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformationOrBuilder>) itemList_;
    }
    public final SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformationOrBuilder getItemListOrBuilder(
        int index) {
      return itemList_.get(index);
    }
    
    private void initFields() {
      // Sets the same empty list that the static block assigns directly.
      itemList_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No entry is checked, so the first call stores 1 and every call returns true.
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
      // Fills the memoized size before writing; the value is not used here.
      getSerializedSize();
      // Writes each entry under field number 1 in list order; a repeated entry is written as many
      // times as it occurs.
      for (int i = 0; i < itemList_.size(); i++) {
        output.a(1, itemList_.get(i));
      }
    }
    
    /**
     * -1 until first computed; afterwards the stored sum is returned without walking the list
     * again.
     */
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Adds each entry's size for field 1; for three entries the result is the sum of three
      // per-entry sizes, and for an empty list it is 0.
      for (int i = 0; i < itemList_.size(); i++) {
        size += g
          .b(1, itemList_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected final Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload builds through newBuilder(), merges the given input and finishes
     * with buildParsed().
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(
        d_2 data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(
        d_2 data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(byte[] data)
        throws s {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(
        byte[] data,
        i extensionRegistry)
        throws s {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when mergeDelimitedFrom returns false, rather than an empty message.
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      SafecareMessage$SafecarePurchaseHistoryResponse$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseDelimitedFrom(
        InputStream input,
        i extensionRegistry)
        throws IOException {
      SafecareMessage$SafecarePurchaseHistoryResponse$Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(f input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SafecareMessage$SafecarePurchaseHistoryResponse parseFrom(
        f input,
        i extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder from create().
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse$Builder newBuilder() { return SafecareMessage$SafecarePurchaseHistoryResponse$Builder.create(); }
    public SafecareMessage$SafecarePurchaseHistoryResponse$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merges prototype into a fresh builder; toBuilder uses this with the current instance.
     */
    public static SafecareMessage$SafecarePurchaseHistoryResponse$Builder newBuilder(SafecareMessage$SafecarePurchaseHistoryResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public SafecareMessage$SafecarePurchaseHistoryResponse$Builder toBuilder() { return newBuilder(this); }
    
    
    static {
      // Gives defaultInstance an empty list, so getItemListCount() returns 0 instead of failing on
      // null.
      defaultInstance.itemList_ = Collections.emptyList();
    }
    /**
     * Used to create instances from a builder; itemList_ is not assigned here.
     */
    SafecareMessage$SafecarePurchaseHistoryResponse(SafecareMessage$SafecarePurchaseHistoryResponse$Builder builder) {
      super(builder);
    }
}
