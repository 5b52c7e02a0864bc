/*
 * Read-only accessors shared by a battery message and its builder; each has* method reports field
 * presence, and getBatteryStatusValue returns the raw enum number.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BatteryInfoOrBuilder extends MessageLiteOrBuilder {

    boolean hasBatteryStatus();

    BatteryStatus getBatteryStatus();

    int getBatteryStatusValue();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasLowPowMode();

    boolean getLowPowMode();

    boolean hasMaxBatteryLevel();

    int getMaxBatteryLevel();

    @Override
    boolean isInitialized();
}
