package com.moloco.sdk;

import java.util.List;

import proto.LiteMessage;
import proto.LiteMessageOrBuilder;

public interface TaggedItemOrBuilder extends
    LiteMessageOrBuilder {

    String getName();

    com.google.protobuf.ByteString
        getNameBytes();

    List<String>
        getTagsList();

    int getTagsCount();

    /**
     * Valid indexes run from 0 to getTagsCount() - 1, matching getTagsList.
     */
    String getTags(int index);

    com.google.protobuf.ByteString
        getTagsBytes(int index);

    int getCount();

    @Override
    LiteMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
