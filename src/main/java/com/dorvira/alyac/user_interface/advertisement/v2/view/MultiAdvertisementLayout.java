/*
 * Builds a two-step ad chain for a placement read from XML: a CountedAdWrapper with a preload
 * index and a wait time, then a DefaultObriVex, and hands both to MultiObriVexLayout. Each attach
 * loads the chain again from its first wrapper and each detach destroys every wrapper; this class
 * has no manual mode.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import advertising.ObriVex;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId;

import fallbackads.DefaultObriVex;

import kotlin.collections.CollectionsKt;

import app.log.Logger2;

import nativeads.CountedAdWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiAdvertisementLayout extends MultiObriVexLayout {
    public MultiAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiAdvertisementLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    public MultiAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These defaults apply when attributes are absent: placement Unknown and both preload
        // values 0.
        AdvertisementPlacementId placementId = AdvertisementPlacementId.Unknown;
        int preloadIndex = 0;
        int preloadWaitMilliSeconds = 0;

        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiAdvertisementLayout);
            // Attribute indices within R.styleable.MultiAdvertisementLayout
            try {
                // Both integers are read before the placement name, so an invalid name, which is
                // logged, still keeps them while the placement falls back to Unknown.
                preloadIndex = typedArray.getInteger(2, 0);
                preloadWaitMilliSeconds = typedArray.getInteger(0, 0);
                final String placementIdString = typedArray.getString(1);
                if (placementIdString != null)
                    placementId = AdvertisementPlacementId.valueOf(placementIdString);
            } catch (Exception e) {
                Logger2.exception(e);
            } finally {
                typedArray.recycle();
            }
        }

        // The order is the fallback order: DefaultObriVex loads only after CountedAdWrapper
        // reports an error. Both use the same placement.
        setObriVex(CollectionsKt.listOf(new ObriVex[]{
                new CountedAdWrapper(placementId, preloadIndex, preloadWaitMilliSeconds),
                new DefaultObriVex(placementId)
        }));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // load resets to the first wrapper, so a re-attached view tries CountedAdWrapper again
        // before the fallback.
        load();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        destroy();
    }
}
