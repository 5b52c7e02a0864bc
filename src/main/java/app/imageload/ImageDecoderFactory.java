/*
 * Maps a request to a ButtonEventType; NONE is a SwitchableHandler whose create always returns
 * ButtonEventType.NONE.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;

public interface ImageDecoderFactory {

    @NotNull
    public static final ImageDecoderFactoryCompanion Companion = ImageDecoderFactoryCompanion.INSTANCE;

    @NotNull
    public static final ImageDecoderFactory NONE = new SwitchableHandler(0);

    @NotNull
    ButtonEventType create(@NotNull x6.i request);
}
