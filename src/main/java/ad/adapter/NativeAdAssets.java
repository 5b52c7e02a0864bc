/*
 * Read-only access to a native ad's content: an icon and a main image asset plus several text
 * fields and keyed extra text, any of which may be null.
 */
package ad.adapter;

import androidx.annotation.Nullable;

import ads.mediation2.ImageAsset;

public interface NativeAdAssets extends ImageProvider {
    @Nullable
    ImageAsset getIcon();

    @Override
    @Nullable
    ImageAsset getImage();

    @Nullable
    String getTitle();

    @Nullable
    String getBody();

    @Nullable
    String getSocialContext();

    @Nullable
    String getAdvertiserName();

    @Nullable
    String getCallToAction();

    @Nullable
    String getNotice();

    @Nullable
    String getExtraText(String param1);
}
