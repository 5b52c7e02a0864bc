package com.moloco.sdk;

import protobuf.MessageLite;
import protobuf.MessageLiteOrBuilder;

/**
 * Declares no field accessors, only the MessageLiteOrBuilder members.
 */
public interface EmptyMessageOrBuilder2 extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
