/*
 * Read accessors for volume settings: hasVol and hasMuteSwitch report whether each field is
 * present, and the mute switch can be read as an enum or as its raw int.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VolumeOrBuilder extends
    MessageLiteOrBuilder {

    int getVol();

    boolean hasMuteSwitch();

    int getMuteSwitchValue();

    MuteSwitch getMuteSwitch();

    boolean hasVol();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
