/*
 * Builds UrlConfig messages holding an enabled flag and a URL. Each setter and clear calls
 * copyOnWrite, hands the wrapped instance to a static UrlConfig mutator, and returns this for
 * chaining, while getters read that instance directly.
 */
package com.moloco.sdk;

public final class UrlConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<UrlConfig, UrlConfigBuilder>
        implements UrlConfigOrBuilder {
    public UrlConfigBuilder clearEnabled() {
        // This runs before every mutation so that edits never reach a message that build() has
        // already handed out.
        copyOnWrite();
        UrlConfig.clearEnabled(this.instance);
        return this;
    }

    public UrlConfigBuilder clearUrl() {
        copyOnWrite();
        UrlConfig.clearUrl(this.instance);
        return this;
    }

    @Override // com.moloco.sdk.UrlConfigOrBuilder
    public boolean getEnabled() {
        return this.instance.getEnabled();
    }

    @Override // com.moloco.sdk.UrlConfigOrBuilder
    public String getUrl() {
        return this.instance.getUrl();
    }

    @Override // com.moloco.sdk.UrlConfigOrBuilder
    public com.google.protobuf.ByteString getUrlBytes() {
        return this.instance.getUrlBytes();
    }

    public UrlConfigBuilder setEnabled(boolean value) {
        copyOnWrite();
        UrlConfig.setEnabled(this.instance, value);
        return this;
    }

    public UrlConfigBuilder setUrl(String str) {
        copyOnWrite();
        UrlConfig.setUrl(this.instance, str);
        return this;
    }

    public UrlConfigBuilder setUrlBytes(com.google.protobuf.ByteString value) {
        copyOnWrite();
        UrlConfig.setUrlBytes(this.instance, value);
        return this;
    }

    /**
     * Wraps the given message, and the first mutation works on a copy of it, so the passed message
     * itself is not changed.
     */
    public UrlConfigBuilder(UrlConfig message) {
        super(message);
    }
}
