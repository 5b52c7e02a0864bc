package com.moloco.sdk;

import protolite.MessageLite;
import protolite.MessageLiteOrBuilder;

public interface DynamicSizeInfoOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();


    /**
     * Gives 0 when unset; hasDsizeBytes tells unset apart from zero.
     */
    long getDsizeBytes();


    boolean hasDsizeBytes();

    @Override
    boolean isInitialized();
}
