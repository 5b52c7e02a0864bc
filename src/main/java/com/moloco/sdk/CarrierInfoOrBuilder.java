/*
 * Declares read access to a carrier message's mcc, mnc, restricted and type fields, with a
 * has-method per field and type available as raw number or enum.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CarrierInfoOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasMcc();
  int getMcc();

  boolean hasMnc();
  int getMnc();

  boolean hasRestricted();
  boolean getRestricted();

  boolean hasType();
  int getTypeValue();
  EnumValueType getType();

  @Override
  boolean isInitialized();
}
