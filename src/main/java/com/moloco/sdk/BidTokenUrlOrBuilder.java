/*
 * Read accessors for the bid token URL field, offered both as a String and as its raw ByteString
 * form.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BidTokenUrlOrBuilder extends MessageLiteOrBuilder {
    String getBidTokenUrl();

    ByteString getBidTokenUrlBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
