package com.moloco.sdk;

import com.google.protobuf.ByteString;

import protolite.ProtoMessage;
import protolite.ProtoMessageOrBuilder;

public interface UrlConfigOrBuilder extends ProtoMessageOrBuilder {
    @Override
    ProtoMessage getDefaultInstanceForType();

    boolean getEnabled();

    String getUrl();

    /**
     * UTF-8 form of getUrl; UrlConfig builds a new ByteString on every call.
     */
    ByteString getUrlBytes();

    @Override
    boolean isInitialized();
}
