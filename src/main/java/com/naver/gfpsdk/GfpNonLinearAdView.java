/*
 * Contract for a view that shows a non-linear ad. init supplies the ad info and the event
 * reporter, show places the view in an inner or outer container, and close ends it. Clicks go to
 * the registered listener together with a tracker and the click URL.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.NonProgressEventTracker;

@Keep
public interface GfpNonLinearAdView {

    void init(@NonNull NonLinearAdInfo nonLinearAdInfo, @NonNull EventReporter eventReporter);

    void show(@NonNull ContainerType containerType);

    @NonNull
    NonLinearAdInfo getAdInfo();

    @NonNull
    NonLinearViewStatusType getViewStatusType();

    void setAdContainer(@NonNull FrameLayout adContainer);

    void setNonLinearClickListener(NonLinearClickListener nonLinearClickListener);

    void close();

    @Keep
    enum ContainerType {
        INNER,
        OUTER,
    }

    @FunctionalInterface
    @Keep
    interface NonLinearClickListener {
        void onClicked(@NonNull NonProgressEventTracker tracker, @NonNull String clickUrl);
    }
}
