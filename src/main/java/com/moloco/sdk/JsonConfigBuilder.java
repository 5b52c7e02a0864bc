/*
 * Mutable builder for JsonConfig messages: getters read the wrapped instance directly, while each
 * setter or clear calls copyOnWrite and then delegates to a static JsonConfig helper, returning
 * this for chaining.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class JsonConfigBuilder extends GeneratedMessageLite.Builder implements JsonConfigOrBuilder {
    public final JsonConfigBuilder clearJsonConfig() {
        // copyOnWrite must run before every mutation so that a message already returned by build
        // is never altered by later builder calls.
        copyOnWrite();
        JsonConfig.clearJsonConfig((JsonConfig) this.instance);
        return this;
    }

    @Override
    public final String getJsonConfig() {
        return ((JsonConfig) this.instance).getJsonConfig();
    }


    @Override
    public final ByteString getJsonConfigBytes() {
        return ((JsonConfig) this.instance).getJsonConfigBytes();
    }


    @Override
    public final boolean hasJsonConfig() {
        return ((JsonConfig) this.instance).hasJsonConfig();
    }


    public final JsonConfigBuilder setJsonConfig(String value) {
        copyOnWrite();
        JsonConfig.setJsonConfig((JsonConfig) this.instance, value);
        return this;
    }


    /**
     * Stores the field from raw bytes rather than a String.
     */
    public final JsonConfigBuilder setJsonConfigBytes(ByteString byteString) {
        copyOnWrite();
        JsonConfig.setJsonConfigBytes((JsonConfig) this.instance, byteString);
        return this;
    }

    public JsonConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
