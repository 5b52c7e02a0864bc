/*
 * Declares read-only accessors for a protobuf-lite click record: click point, screen size, view
 * position and size, and an indexed list of buttons.
 */
package com.moloco.sdk;

import java.util.List;

public interface ClickInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    FloatPoint getClickPos();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    Size2 getScreenSize();

    Button2 getButtons(int index);

    int getButtonsCount();

    List<Button2> getButtonsList();

    FloatPoint getViewPos();

    Size2 getViewSize();

    /**
     * Tells whether the click position was set, which the getter's returned value alone does not
     * show.
     */
    boolean hasClickPos();

    boolean hasScreenSize();

    boolean hasViewPos();

    boolean hasViewSize();

    @Override
    boolean isInitialized();
}
