/*
 * Hosts one native ad from a CountedAdWrapper. It takes the placement, preload index and wait time
 * from XML attributes and asks PlacementProvider when no usable placement name is given. Attach
 * loads the ad unless low-density hiding applies, in which case the view just goes GONE; detach
 * destroys only in that same non-hidden case. Load results set visibility before the ObriVexLayout
 * parent handles them.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId;

import display.DensityUtils;

import java.util.Objects;

import app.log.Logger2;

import nativeads.CountedAdWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import placement.PlacementProvider;

@SuppressWarnings("UnusedDeclaration")
public final class NativeAdvertisementLayout extends ObriVexLayout {
    public boolean hideOnLowDensity;

    public NativeAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Null rather than Unknown, which marks that no placement came from attributes so the
        // provider is asked below.
        AdvertisementPlacementId placementId = null;
        int preloadIndex = 0;
        int preloadWaitMilliSeconds = 0;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdvertisementLayout);

            // Attribute indices within R.styleable.NativeAdvertisementLayout
            try {
                // These are read before the placement name, so a name that makes valueOf throw
                // still keeps these values.
                hideOnLowDensity = typedArray.getBoolean(1, false);
                preloadIndex = typedArray.getInteger(3, 0);
                preloadWaitMilliSeconds = typedArray.getInteger(0, 0);
                final String placementIdStr = typedArray.getString(2);
                if (placementIdStr != null)
                    placementId = AdvertisementPlacementId.valueOf(placementIdStr);
            } catch (Exception e) {
                Logger2.exception(e);
            } finally {
                typedArray.recycle();
            }
        }

        if (placementId == null)
            placementId = PlacementProvider.INSTANCE.getPlacementId(context);

        // Throws NullPointerException here if PlacementProvider also returned null, before any
        // wrapper is set.
        Objects.requireNonNull(placementId);
        setObriVex(new CountedAdWrapper(placementId, preloadIndex, preloadWaitMilliSeconds));
    }

    public NativeAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdvertisementLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    /**
     * The same check as in BannerAdvertisementLayout, evaluated on each call, so attach and detach
     * each decide for themselves.
     */
    public final boolean shouldHide() {
        return hideOnLowDensity && DensityUtils.isLessThanMediumDensity(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!shouldHide()) {
            load();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!shouldHide()) {
            destroy();
        }
    }

    @Override
    public void onLoadError() {
        setVisibility(GONE);
        super.onLoadError();
    }

    @Override
    public void onLoadSuccess() {
        setVisibility(VISIBLE);
        super.onLoadSuccess();
    }
}
