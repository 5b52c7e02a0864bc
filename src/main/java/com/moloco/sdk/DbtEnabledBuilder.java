package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the message that carries the enable DBT flag.
 */
public final class DbtEnabledBuilder
    extends GeneratedMessageLite.Builder<DbtEnabledMessage, DbtEnabledBuilder>
    implements DbtEnabledOrBuilder {
  public DbtEnabledBuilder(GeneratedMessageLite defaultInstance) {
    // Throws ClassCastException unless given a DbtEnabledMessage.
    super((DbtEnabledMessage) defaultInstance);
  }

  /**
   * @return The enableDbt.
   */
  @Override
  public boolean getEnableDbt() {
    return instance.getEnableDbt();
  }
  /**
   * @param value The enableDbt to set.
   * @return This builder for chaining.
   */
  public DbtEnabledBuilder setEnableDbt(boolean value) {
    // Must run before the setter so a message already returned by build() is not changed.
    copyOnWrite();
    DbtEnabledMessage.setEnableDbt(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public DbtEnabledBuilder clearEnableDbt() {
    // Same ordering rule as in setEnableDbt.
    copyOnWrite();
    DbtEnabledMessage.clearEnableDbt(instance);
    return this;
  }
}
