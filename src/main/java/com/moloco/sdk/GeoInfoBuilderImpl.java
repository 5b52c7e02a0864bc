/*
 * Builder bound to ConfigMessage, created from its default instance and using the base builder
 * behaviour unchanged.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class GeoInfoBuilderImpl extends GeneratedMessageLite.Builder<ConfigMessage, GeoInfoBuilderImpl> implements ConfigMessageOrBuilder {
    public GeoInfoBuilderImpl(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
