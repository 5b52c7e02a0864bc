/*
 * Shows the ad from whichever wrapper in an ordered list loads first. It passes itself as the
 * listener to each wrapper's load and forwards success, error, impression and click to an optional
 * outer AdListener. currentIndex is the shared state: load sets it to 0, each error moves it
 * forward, and onLoadSuccess reads the ad view from the wrapper it points at.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import advertising.AdListener;
import advertising.ObriVex;

import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tries its wrappers in list order and reports an error only after the last one fails.
 * setObriVex must run before load, destroy or setPlacementId, because they read the list
 * directly.
 */
public class MultiObriVexLayout extends RelativeLayout implements AdListener {
    @Nullable
    public AdListener adListener;

    public List<? extends ObriVex> adWrappers;
    public int currentIndex;

    public MultiObriVexLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultiObriVexLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    public MultiObriVexLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setPlacementId(@NotNull AdvertisementPlacementId placementId) {
        for (ObriVex obriVex : adWrappers) {
            obriVex.setPlacementId(placementId);
        }
    }

    public final void setObriVex(@NotNull List<? extends ObriVex> obriVex) {
        adWrappers = obriVex;
    }

    @Override
    public void onLoadSuccess() {
        setVisibility(VISIBLE);
        // If the wrapper returns no view, the existing children are kept, but the layout still
        // becomes visible and the outer listener still receives success.
        View adView = adWrappers.get(currentIndex).getAdView();
        if (adView != null) {
            removeAllViews();
            addView(adView);
        }

        if (adListener != null) {
            adListener.onLoadSuccess();
        }
    }

    @Override
    public void onLoadError() {
        boolean hasReloadTried = false;

        // Fall back to the next wrapper in the list, if any
        if (currentIndex < adWrappers.size() - 1 && getContext() != null) {
            hasReloadTried = true;
            currentIndex++;
            adWrappers.get(currentIndex).load(getContext(), this);
        }

        if (!hasReloadTried) {
            setVisibility(GONE);

            if (adListener != null) {
                adListener.onLoadError();
            }
        }
    }

    @Override
    public void onImpression() {
        if (adListener != null) {
            adListener.onImpression();
        }
    }

    @Override
    public void onClick() {
        if (adListener != null) {
            adListener.onClick();
        }
    }

    public final void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Restarts from the first wrapper; on an empty list, get(0) throws IndexOutOfBoundsException.
     */
    public final void load() {
        currentIndex = 0;
        adWrappers.get(currentIndex).load(getContext(), this);
    }

    /**
     * Destroys every wrapper regardless of currentIndex, then removes the ad view being shown.
     */
    public final void destroy() {
        for (ObriVex obriVex : adWrappers) {
            obriVex.destroy();
        }
        removeAllViews();
    }
}
