/*
 * Base ad container that owns an ObriVex ad source and acts as its listener. load hands the source
 * the view's context and this layout, so the source reports back through onClick, onImpression,
 * onLoadError and onLoadSuccess. Each callback is relayed to adListener when one is set. A
 * successful load first swaps the layout's children for the source's ad view. destroy calls the
 * source's destroy and then clears the children; subclasses override the load-result callbacks and
 * call super.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId;

import je.AdListener;
import je.ObriVex;
import je.Advertising;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hosts the view of an ObriVex and passes its callbacks on to the optional adListener. obriVex
 * must be set before load, destroy, getAdvertising, setPlacementId or a load result, or those
 * throw UninitializedPropertyAccessException.
 */
public class ObriVexLayout extends RelativeLayout implements AdListener {

    /**
     * Set through setObriVex; every member that reads it checks for null and throws instead of
     * dereferencing it.
     */
    public ObriVex obriVex;

    @Nullable
    public AdListener adListener;

    // Default-argument constructor: bit 2 drops the attribute set, bit 4 the style attribute
    public ObriVexLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public void destroy() {
        ObriVex lVar = this.obriVex;
        if (lVar == null) {
            // This call throws, so nothing below runs with a null source.
            Intrinsics.throwUninitializedPropertyAccessException("obriVex");
            lVar = null;
        }
        // The source's destroy runs first, and then the layout drops whatever ad view
        // onLoadSuccess added.
        lVar.destroy();
        removeAllViews();
    }

    @Nullable
    public final Advertising getAdvertising() {
        ObriVex lVar = this.obriVex;
        if (lVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("obriVex");
            lVar = null;
        }
        // May be null, so callers must handle a missing ad.
        return lVar.getAdvertising();
    }

    public void load() {
        ObriVex lVar = this.obriVex;
        if (lVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("obriVex");
            lVar = null;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Passing this layout as the listener routes the source's results into the callbacks
        // below.
        lVar.load(context, this);
    }

    @Override // je.AdListener
    public void onClick() {
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onClick();
        }
    }

    @Override // je.AdListener
    public void onImpression() {
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onImpression();
        }
    }

    @Override // je.AdListener
    public void onLoadError() {
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onLoadError();
        }
    }

    @Override // je.AdListener
    public void onLoadSuccess() {
        ObriVex lVar = this.obriVex;
        if (lVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("obriVex");
            lVar = null;
        }
        // A null ad view leaves the current children in place, yet the listener is still told of
        // success.
        View adView = lVar.getAdView();
        if (adView != null) {
            // Children are cleared first, so repeated successes leave the one ad view as the only
            // child.
            removeAllViews();
            addView(adView);
        }
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onLoadSuccess();
        }
    }

    public final void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public final void setObriVex(@NotNull ObriVex obriVex) {
        // Rejects null at once, so the later null checks only catch a source that was never set.
        Intrinsics.checkNotNullParameter(obriVex, "obriVex");
        this.obriVex = obriVex;
    }

    public final void setPlacementId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
        Intrinsics.checkNotNullParameter(advertisementPlacementId, "placementId");
        ObriVex lVar = this.obriVex;
        if (lVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("obriVex");
            lVar = null;
        }
        // Only delegates to the source; the layout itself keeps no placement id.
        lVar.setPlacementId(advertisementPlacementId);
    }

    public ObriVexLayout(@NotNull Context context) {
        // Mask 6 makes the attribute set null and the style 0. Mask 4 in the next constructor
        // keeps the given attribute set and defaults only the style.
        this(context, null, 0, 6, null);
    }

    public ObriVexLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ObriVexLayout(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
