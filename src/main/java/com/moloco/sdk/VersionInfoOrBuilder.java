package com.moloco.sdk;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Each version can be read either as a String or as its raw ByteString.
 */
public interface VersionInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The coreVer.
   */
  String getCoreVer();
  /**
   * @return The bytes for coreVer.
   */
  ByteString getCoreVerBytes();

  /**
   * @return The adapterVer.
   */
  String getAdapterVer();
  /**
   * @return The bytes for adapterVer.
   */
  ByteString getAdapterVerBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
