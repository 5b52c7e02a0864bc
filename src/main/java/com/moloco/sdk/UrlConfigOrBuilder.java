/*
 * Read access to a URL config's enabled flag and URL string.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UrlConfigOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean getEnabled();

    String getUrl();

    /**
     * UrlConfig returns the URL's UTF-8 encoding as a new ByteString.
     */
    ByteString getUrlBytes();

    @Override
    boolean isInitialized();
}
