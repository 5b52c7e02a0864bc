/*
 * Hosts an ad in a RelativeLayout and reports its visibility and window state to
 * AdvertisementManager for the current placementId. Every constructor ends in readAttributes,
 * which reads the XML flags, may hide the view on low-density screens, and installs the measure
 * hook and the gesture detector that onInterceptTouchEvent uses. Each measure pass forces the
 * layout height to the card height plus optional padding. animateUp, animateDown, show and hide
 * move the view and then resume or pause the placement, and detaching destroys it.
 */
package com.dorvira.alyac.user_interface.advertisement.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import app.core.SpeedLimits;

import app.actions.SuggestionItem;
import app.advertisement.AdvertisementManager;
import app.animation.SlideInFromCurrentFactory;
import app.animation.SlideOutFromCurrentFactory;
import app.util4.MeasureHooks;
import app.util4.ViewUtilsKt;

import advertisement.AdContainer;

import advertisementview.AdvertisementLayoutGestureListener;
import advertisementview.AdvertisementLayoutMeasuredListener;

import app.resource.ResourceUtils;

public class AdvertisementLayout extends RelativeLayout implements AdContainer {
    /**
     * Set from XML index 1, but it hides the view only together with a below-medium-density
     * screen; see isHideOnMdpi.
     */
    public boolean hideOnMdpi = false;
    public boolean hasPadding = false;
    /**
     * The field starts as true, but when attributes are present a missing entry reads as false and
     * overwrites it, so only the no-attrs constructor keeps true.
     */
    public boolean showBackground = true;
    public AdvertisementPlacementId placementId = AdvertisementPlacementId.Unknown;

    public GestureDetector gestureDetector;

    /**
     * Set from outside this class; animateUp and animateDown use this pair only for a known card
     * and only when both are non-null.
     */
    public Animator upAnimator;
    public Animator downAnimator;

    /**
     * Holds the last fallback slide so that the next slide can cancel it before replacing it.
     */
    private Animator slideAnimator;

    public SuggestionItem itemClickAction;

    public AdvertisementLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public AdvertisementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public AdvertisementLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public AdvertisementLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    /**
     * Runs from every constructor, so gestureDetector is set once construction returns. Indices 1,
     * 2 and 0 feed hideOnMdpi, hasPadding and showBackground, and recycle in finally releases the
     * TypedArray even if a read throws.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AdvertisementLayout);
            try {
                hideOnMdpi = array.getBoolean(1, false);
                hasPadding = array.getBoolean(2, false);
                showBackground = array.getBoolean(0, false);
            } finally {
                array.recycle();
            }
        }


        // The same check later makes animateUp, animateDown, show and hide return early, so a view
        // hidden here never reports to AdvertisementManager through them.
        if (isHideOnMdpi()) {
            setVisibility(View.GONE);
        }

        MeasureHooks.afterMeasured(this, new AdvertisementLayoutMeasuredListener(this));
        gestureDetector = new GestureDetector(getContext(), new AdvertisementLayoutGestureListener(this));
    }

    @Override
    public ViewGroup getInstance() {
        return this;
    }

    @Override
    public void drawBackground() {
        if(showBackground) {
            setBackgroundResource(R.color.page_background);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus gain resumes the placement and focus loss pauses it; a null id skips both calls.
        if (placementId != null) {
            if (hasWindowFocus) {
                AdvertisementManager.INSTANCE.onResume(placementId);
            } else {
                AdvertisementManager.INSTANCE.onPause(placementId);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overwrites the height in the layout params after super has measured. With a card height
        // of 100px and a padding of 8px, hasPadding gives 100 + 8 * 2 = 116px.
        getLayoutParams().height = (int) ResourceUtils.getDimension(getContext(), R.dimen.advertise_card_height);

        // The cast truncates before doubling, so a padding of 8.6px adds 16px, not 17.
        int paddingPixel = hasPadding ? (int) ResourceUtils.getDimension(getContext(), R.dimen.advertise_padding) * 2 : 0;

        getLayoutParams().height += paddingPixel;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Destroys the placement and drops the click action before the parent's detach runs.
        if(placementId != null) {
            AdvertisementManager.INSTANCE.onDestroy(placementId);
        }
        itemClickAction = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isHideOnMdpi() {
        return hideOnMdpi && ViewUtilsKt.isLessThanMediumDensity(getContext());
    }

    @Override
    public void setAdvertisementPlacementId(AdvertisementPlacementId placementId) {
        this.placementId = placementId;
    }

    @Override
    public AdvertisementPlacementId getAdvertisementPlacementId() {
        return placementId;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector's result decides interception: while it returns false, touches pass on to
        // child views.
        return gestureDetector.onTouchEvent(ev);
    }

    public void setmItemClickAction(SuggestionItem action) {
        this.itemClickAction = action;
    }

    public void animateUp(boolean isKnownCard) {
        if(isHideOnMdpi()) {
            return;
        }

        // Cancelling the opposite animator before starting this one stops both from driving the
        // view at the same time.
        if (isKnownCard && downAnimator != null && upAnimator != null) {
            downAnimator.cancel();
            upAnimator.start();
        } else {
            // Otherwise, any slide still running is cancelled and a fresh slide-in is built from
            // the current position at SpeedLimits.fast().
            if (slideAnimator != null) {
                slideAnimator.cancel();
            }
            slideAnimator = new SlideInFromCurrentFactory(this, false)
                    .get(getContext(), SpeedLimits.fast());
            slideAnimator.start();
        }

        // The placement resumes whichever branch ran; placementId must not be null here because
        // name() is called on it.
        AdvertisementManager.INSTANCE.onResume(placementId);
        placementId.name();
    }

    public void animateDown(boolean isKnownCard) {
        if(isHideOnMdpi()) {
            return;
        }

        if (isKnownCard && upAnimator != null && downAnimator != null) {
            upAnimator.cancel();
            downAnimator.start();
        } else {
            if (slideAnimator != null) {
                slideAnimator.cancel();
            }
            slideAnimator = new SlideOutFromCurrentFactory(this, false)
                    .get(getContext(), SpeedLimits.fast());
            slideAnimator.start();
        }

        // Mirrors animateUp: the placement pauses after the slide-out starts, on either branch.
        AdvertisementManager.INSTANCE.onPause(placementId);
        placementId.name();
    }

    public void hide() {
        if(isHideOnMdpi()) {
            return;
        }

        // Unlike animateDown, this removes the view at once without animation, then pauses the
        // placement.
        setVisibility(View.GONE);
        AdvertisementManager.INSTANCE.onPause(placementId);
        placementId.name();
    }

    public void show() {
        if(isHideOnMdpi()) {
            return;
        }

        // Makes the view visible at once and resumes the placement; like hide, this is skipped on
        // a hidden low-density screen.
        setVisibility(View.VISIBLE);
        AdvertisementManager.INSTANCE.onResume(placementId);
        placementId.name();
    }
}
