/*
 * Abstract contract for a rewarded ad: subclasses load it, report whether it is loaded or
 * invalidated, show it on an Activity, and destroy it.
 */
package com.naver.gfpsdk;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public abstract class GfpRewardedAd implements GfpAd {

    public abstract void destroy();

    public abstract boolean isLoaded();

    public abstract void loadAd();

    public abstract boolean isAdInvalidated();

    public abstract boolean showAd(@NonNull final Activity activity);
}
