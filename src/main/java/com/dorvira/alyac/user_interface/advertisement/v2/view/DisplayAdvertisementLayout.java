/*
 * Ad container view that reads a placement id from its XML attributes, builds its ad source around
 * that id, and ties loading to the window lifecycle. Unless manualMode is set, attaching to a
 * window starts load and detaching runs destroy. Load results toggle visibility: the view is
 * hidden on error and shown on success, before ObriVexLayout places the ad view and forwards the
 * callback.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ke.DefaultObriVex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log.Logger2;

/**
 * Builds its own DefaultObriVex in the constructor, so obriVex is already set once
 * construction ends.
 */
public final class DisplayAdvertisementLayout extends ObriVexLayout {
    /**
     * When true, attach and detach leave load and destroy to the caller. It is read at each attach
     * and detach, so it must be set before attachment to apply to that attach.
     */
    public boolean manualMode;

    // Default-argument constructor: bit 2 drops the attribute set, bit 4 the style attribute
    public DisplayAdvertisementLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 6 from the one-argument constructor gives 6 & 2 = 2 and 6 & 4 = 4,
        // both nonzero, so attributeSet becomes null and the style becomes 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.manualMode) {
            load();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!this.manualMode) {
            destroy();
        }
    }

    @Override // com.dorvira.alyac.user_interface.advertisement.v2.view.ObriVexLayout
    public void onLoadError() {
        // Set to GONE before listeners hear of the error, so a failed slot takes no layout space.
        setVisibility(View.GONE);
        super.onLoadError();
    }

    @Override // com.dorvira.alyac.user_interface.advertisement.v2.view.ObriVexLayout
    public void onLoadSuccess() {
        // Made visible again, since an earlier error may have left the view GONE.
        setVisibility(View.VISIBLE);
        super.onLoadSuccess();
    }

    public final void setManualMode(boolean manualMode) {
        this.manualMode = manualMode;
    }

    public DisplayAdvertisementLayout(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public DisplayAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DisplayAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        AdvertisementPlacementId advertisementPlacementId = AdvertisementPlacementId.Unknown;
        if (attributeSet != null) {
            // Index 0 of this styleable is read below as the name of a placement id constant.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DisplayAdvertisementLayout);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026splayAdvertisementLayout)");
            try {
                String string = obtainStyledAttributes.getString(0);
                if (string != null) {
                    // valueOf throws IllegalArgumentException when the text matches no constant;
                    // the catch logs it and the id stays Unknown.
                    advertisementPlacementId = AdvertisementPlacementId.valueOf(string);
                    Unit unit = Unit.INSTANCE;
                }
            } catch (Exception e) {
                Logger2.exception(e);
                Unit unit2 = Unit.INSTANCE;
            } finally {
                // The TypedArray is recycled on every path, including after a failed lookup.
                obtainStyledAttributes.recycle();
            }
        }
        // Runs after the attribute parse, so the source gets the parsed id, or Unknown when there
        // are no attributes or no value. Setting it here meets ObriVexLayout's need for a source
        // before any attach can call load.
        setObriVex(new DefaultObriVex(advertisementPlacementId, null, 2, null));
    }
}
