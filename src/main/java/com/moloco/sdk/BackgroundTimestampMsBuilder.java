package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the background timestamp message; the timestamp is in milliseconds.
 */
public final class BackgroundTimestampMsBuilder
    extends GeneratedMessageLite.Builder<
        BackgroundTimestampMessage, BackgroundTimestampMsBuilder>
    implements BackgroundTimestampMsOrBuilder {
  public BackgroundTimestampMsBuilder(GeneratedMessageLite defaultInstance) {
    // Throws ClassCastException unless given a BackgroundTimestampMessage.
    super((BackgroundTimestampMessage) defaultInstance);
  }

  /**
   * @return The bgTsMs.
   */
  @Override
  public long getBgTsMs() {
    return instance.getBgTsMs();
  }
  /**
   * @param value The bgTsMs to set.
   * @return This builder for chaining.
   */
  public BackgroundTimestampMsBuilder setBgTsMs(long value) {
    // Must run before the setter so a message already returned by build() keeps its old value.
    copyOnWrite();
    BackgroundTimestampMessage.setBgTsMs(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public BackgroundTimestampMsBuilder clearBgTsMs() {
    // Same ordering rule as in setBgTsMs.
    copyOnWrite();
    BackgroundTimestampMessage.clearBgTsMs(instance);
    return this;
  }
}
