/*
 * Contract for any source that can supply an optional image asset.
 */
package ad.adapter;

import androidx.annotation.Nullable;

import ads.mediation2.ImageAsset;

public interface ImageProvider {
    @Nullable
    ImageAsset getImage();
}
