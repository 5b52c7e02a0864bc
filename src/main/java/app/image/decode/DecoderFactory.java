/*
 * Builds a BitmapDecoder for a request from the result its fetch returned.
 */
package app.image.decode;

import image.BitmapRequest;

import org.jetbrains.annotations.NotNull;

public interface DecoderFactory {
    @NotNull
    BitmapDecoder create(@NotNull BitmapRequest request, @NotNull FetchResult fetchResult);
}
