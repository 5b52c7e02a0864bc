/*
 * Holds one optional enum value, field number 1, whose default is NOT_ACTIVATED, and converts it
 * to and from bytes. Every static parse method starts a fresh Builder, merges the input into it
 * and calls buildParsed. toBuilder and newBuilder(prototype) go the other way by merging an
 * existing message into a new builder. Bit 1 of bitField0_ records whether the field is present,
 * and both the encoded size and the initialization check are computed once and cached.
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

public final class ActivatedTypeMessage$ActivatedTypeResponse extends k implements ActivatedTypeMessage$ActivatedTypeResponseOrBuilder {
   public static final int ACTIVATEDTYPE_FIELD_NUMBER = 1;
   private static final long serialVersionUID = 0L;
   /**
    * Shared instance returned by getDefaultInstance and getDefaultInstanceForType. It is made with
    * the constructor that sets nothing, so its field stays null until the static block below runs
    * initFields.
    */
   private static final ActivatedTypeMessage$ActivatedTypeResponse defaultInstance = new ActivatedTypeMessage$ActivatedTypeResponse(true);
   EnumMessage$ActivatedType activatedType_;
   /**
    * Presence bits: a set value-1 bit means activatedType_ was given, and hasActivatedType,
    * getSerializedSize and writeTo all test it.
    */
   int bitField0_;
   /**
    * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Uses -1 to mean not yet computed, because 0 is a real size for a message with no field set.
    */
   private int memoizedSerializedSize = -1;

   static {
      defaultInstance.initFields();
   }

   /**
    * Only the default instance uses this constructor, and it leaves activatedType_ null until
    * initFields runs.
    */
   private ActivatedTypeMessage$ActivatedTypeResponse(boolean noInit) {
   }

   ActivatedTypeMessage$ActivatedTypeResponse(ActivatedTypeMessage$ActivatedTypeResponse$Builder builder) {
      super(builder);
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Gives the default instance NOT_ACTIVATED instead of null without setting the presence bit, so
    * hasActivatedType still returns false.
    */
   private void initFields() {
      this.activatedType_ = EnumMessage$ActivatedType.NOT_ACTIVATED;
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse$Builder newBuilder() {
      return ActivatedTypeMessage$ActivatedTypeResponse$Builder.create();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse$Builder newBuilder(ActivatedTypeMessage$ActivatedTypeResponse prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseDelimitedFrom(InputStream input) throws IOException {
      ActivatedTypeMessage$ActivatedTypeResponse$Builder builder = newBuilder();
      // Returns null instead of a message whenever mergeDelimitedFrom reports false, so callers
      // must check for null.
      return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseDelimitedFrom(InputStream input, i extensionRegistry) throws IOException {
      ActivatedTypeMessage$ActivatedTypeResponse$Builder builder = newBuilder();
      return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(d_2 data) throws s {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(data)).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(d_2 data, i extensionRegistry) throws s {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(f input) throws IOException {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(input)).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(f input, i extensionRegistry) throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(InputStream input) throws IOException {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(input)).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(InputStream input, i extensionRegistry) throws IOException {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(byte[] data) throws s {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(data)).buildParsed();
   }

   public static ActivatedTypeMessage$ActivatedTypeResponse parseFrom(byte[] data, i extensionRegistry) throws s {
      return ((ActivatedTypeMessage$ActivatedTypeResponse$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
   }

   @Override
   public final EnumMessage$ActivatedType getActivatedType() {
      return this.activatedType_;
   }

   public final ActivatedTypeMessage$ActivatedTypeResponse getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      // The first call computes and stores the size, and later calls reuse it. With the presence
      // bit clear the size stays 0, matching writeTo, which then writes nothing.
      if(size == -1) {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            // Sizes the enum by its getNumber value, not by its ordinal.
            size += g.d(1, this.activatedType_.getNumber());
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }

   @Override
   public final boolean hasActivatedType() {
      return (this.bitField0_ & 1) == 1;
   }

   public final boolean isInitialized() {
      boolean initialized = true;
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         if(isInitialized != 1) {
            initialized = false;
         }

         return initialized;
      } else if(!this.hasActivatedType()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return initialized;
      }
   }

   public final ActivatedTypeMessage$ActivatedTypeResponse$Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Produces a new builder holding this message's field through newBuilder(prototype).
    */
   public final ActivatedTypeMessage$ActivatedTypeResponse$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   public final void writeTo(g output) throws IOException {
      // Fills memoizedSerializedSize before writing; its return value is not used here.
      this.getSerializedSize();
      if((1 & this.bitField0_) == 1) {
         // Written only when present, as field 1 carrying the enum's number; for example,
         // REGULAR_PER_YEAR writes 3.
         output.b(1, this.activatedType_.getNumber());
      }

   }
}
