/*
 * Hosts one banner ad, reading a placement name and two flags from XML attributes and giving a
 * PlacementAdWrapper for that placement to the ObriVexLayout parent. Unless manual mode is set,
 * attaching loads the ad and detaching destroys it; in manual mode the caller drives both. Show,
 * hide and the slide animations pair each visibility change with pausing or resuming the ad. When
 * low-density hiding applies, all four of those methods do nothing and load only sets the view
 * GONE.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import advertising.Advertising;
import advertising.PausableAdvertising;

import animators.SlideDownAnimator;
import animators.SlideUpAnimator;

import bannerads.PlacementAdWrapper;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.common_interfaces.ids.AdvertisementPlacementId;

import display.DensityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.log.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timing.AnimationDuration;

@SuppressWarnings("UnusedDeclaration")
public final class BannerAdvertisementLayout extends ObriVexLayout {
    /**
     * Built on first use and then reused, so animateUp and animateDown can cancel the same
     * instance the other one started.
     */
    @NotNull
    public final Lazy slideDownAnimator;
    @NotNull
    public final Lazy slideUpAnimator;
    /**
     * Checked at each attach and detach, so changing it between them affects only the later call;
     * for example, setting it to true after attach makes detach skip destroy.
     */
    public boolean manualMode;
    public boolean hideOnLowDensity;

    public BannerAdvertisementLayout(@NotNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        slideDownAnimator = LazyKt.lazy(new SlideDownAnimatorFactory(context));
        slideUpAnimator = LazyKt.lazy(new SlideUpAnimatorFactory(context));

        // Stays Unknown when there are no attributes, no placement string, or a string that names
        // no constant.
        AdvertisementPlacementId placementId = AdvertisementPlacementId.Unknown;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerAdvertisementLayout);

            // Attribute indices within R.styleable.BannerAdvertisementLayout
            try {
                // Both flags are read before the placement name, so a name that makes valueOf
                // throw IllegalArgumentException still leaves them set; the exception is logged
                // and the placement stays Unknown.
                manualMode = typedArray.getBoolean(1, false);
                hideOnLowDensity = typedArray.getBoolean(0, false);
                String placementIdStr = typedArray.getString(2);
                if (placementIdStr != null)
                    placementId = AdvertisementPlacementId.valueOf(placementIdStr);
            } catch (Exception e) {
                Logger2.exception(e);
            } finally {
                typedArray.recycle();
            }
        }

        setObriVex(new PlacementAdWrapper(placementId));
    }

    public BannerAdvertisementLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdvertisementLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    private Animator getAsSlideDownAnimator() {
        return ((Animator) slideDownAnimator.getValue());
    }

    private Animator getAsSlideUpAnimator() {
        return ((Animator) slideUpAnimator.getValue());
    }

    /**
     * True only when hideOnLowDensity is set and DensityUtils.isLessThanMediumDensity returns
     * true; it is evaluated on every call, not cached.
     */
    public final boolean shouldHide() {
        return hideOnLowDensity && DensityUtils.isLessThanMediumDensity(getContext());
    }

    public final void setManualMode(boolean manualMode) {
        this.manualMode = manualMode;
    }

    /**
     * Does nothing while already VISIBLE, so repeated calls don't restart the slide, and resume
     * runs before the animation starts. With immediate true it cancels the cached slide-down and
     * starts the cached slide-up; otherwise it starts a freshly built slide-up that the cached
     * animators cannot cancel.
     */
    public final void animateUp(boolean immediate) {
        if (!shouldHide()) {
            boolean isVisible = (getVisibility() == VISIBLE);
            if (!isVisible) {
                resume();
                if (immediate) {
                    getAsSlideDownAnimator().cancel();
                    getAsSlideUpAnimator().start();
                } else {
                    new SlideUpAnimator(this, false).get(getContext(), AnimationDuration.fast()).start();
                }
            }
        }
    }

    /**
     * Unlike animateUp, it runs whatever the current visibility is, and pauses the ad first. With
     * notImmediate true it cancels the cached slide-up and starts the cached slide-down; with
     * false it starts a fresh, uncached animator.
     */
    public final void animateDown(boolean notImmediate) {
        if (!shouldHide()) {
            pause();
            if (notImmediate) {
                getAsSlideUpAnimator().cancel();
                getAsSlideDownAnimator().start();
            } else {
                new SlideDownAnimator(this, false).get(getContext(), AnimationDuration.fast()).start();
            }
        }
    }

    public final void show() {
        if (!shouldHide()) {
            setVisibility(VISIBLE);
            resume();
        }
    }

    public final void hide() {
        if (!shouldHide()) {
            setVisibility(GONE);
            pause();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!manualMode) {
            load();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!manualMode) {
            destroy();
        }
    }

    /**
     * A banner that is hidden on low density never requests an ad and is set GONE instead;
     * onAttachedToWindow also goes through this method.
     */
    @Override
    public void load() {
        if (!shouldHide()) {
            super.load();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Does nothing when getAdvertising returns null or an ad that is not a PausableAdvertising,
     * since instanceof is false in both cases.
     */
    public final void pause() {
        Advertising advertising = getAdvertising();
        PausableAdvertising pausableAdveristing = advertising instanceof PausableAdvertising ? ((PausableAdvertising) advertising) : null;
        if (pausableAdveristing != null) {
            pausableAdveristing.pause();
        }
    }

    /**
     * Uses the same null and type checks as pause; show and animateUp call it.
     */
    public final void resume() {
        Advertising advertising = getAdvertising();
        PausableAdvertising pausableAdveristing = advertising instanceof PausableAdvertising ? ((PausableAdvertising) advertising) : null;
        if (pausableAdveristing != null) {
            pausableAdveristing.resume();
        }
    }

    /**
     * Supplies the lazy slide-down animator, bound to this layout and the constructor's context,
     * at the fast duration.
     */
    private final class SlideDownAnimatorFactory extends Lambda<Animator> implements Function0<Animator> {
        private final Context context;

        SlideDownAnimatorFactory(final Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Animator invoke() {
            return new SlideDownAnimator(BannerAdvertisementLayout.this, false).get(context, AnimationDuration.fast());
        }
    }

    private final class SlideUpAnimatorFactory extends Lambda<Animator> implements Function0<Animator> {
        private final Context context;

        SlideUpAnimatorFactory(final Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Animator invoke() {
            return new SlideUpAnimator(BannerAdvertisementLayout.this, false).get(context, AnimationDuration.fast());
        }
    }
}
