/*
 * Makes a Fetcher for a request; the contract allows a null return.
 */
package app.image.decode;

import image.BitmapRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FetcherFactory {
    @Nullable
    Fetcher createFetcher(@NotNull BitmapRequest request);
}
