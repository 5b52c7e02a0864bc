package com.moloco.sdk;

import proto.LiteMessage;
import proto.LiteMessageOrBuilder;

public interface VolumeOrBuilder extends
    LiteMessageOrBuilder {

    int getVol();

    boolean hasMuteSwitch();

    /**
     * Numeric form of the mute switch; getMuteSwitch returns the enum form.
     */
    int getMuteSwitchValue();

    MuteSwitch getMuteSwitch();

    boolean hasVol();

    @Override
    LiteMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
