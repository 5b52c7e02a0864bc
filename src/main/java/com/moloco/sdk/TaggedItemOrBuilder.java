/*
 * Read-only accessors shared by a tagged-item message and its builder: a name as String or bytes,
 * a list of tags read whole or by index with its size, and an int count.
 */
package com.moloco.sdk;

import java.util.List;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TaggedItemOrBuilder extends
    MessageLiteOrBuilder {

    String getName();

    com.google.protobuf.ByteString
        getNameBytes();

    List<String>
        getTagsList();

    int getTagsCount();

    String getTags(int index);

    com.google.protobuf.ByteString
        getTagsBytes(int index);

    int getCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
