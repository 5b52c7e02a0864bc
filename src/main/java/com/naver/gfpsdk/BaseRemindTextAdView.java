/*
 * Extends the nonlinear ad view contract with setters for remind-text view attributes and for the
 * outer FrameLayout container that holds such a view.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.Keep;

@Keep
public interface BaseRemindTextAdView extends GfpNonLinearAdView {

    void setRemindTextAdViewAttributes(RemindTextAdViewAttributes remindTextAdViewAttributes);

    void setOuterRemindTextAdViewContainer(FrameLayout remindTextAdViewContainer);
}
