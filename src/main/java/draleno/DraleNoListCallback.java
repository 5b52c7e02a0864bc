/*
 * Observer callbacks for the detection fragment, with callbackType picking the behaviour. Type 0
 * receives the detected-app list, sorts it, adds it to the adapter, shows the detected-content
 * view and calls onSolve. Any other type receives a Boolean and shows or hides the progress bar.
 */
package draleno;

import kotlin.collections.CollectionsKt;

import android.view.View;

import java.util.List;

import kotlin.Unit;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import app.fishing4.DraleNoItem;

public final class DraleNoListCallback implements Function1 {
    public final int callbackType;
    public final DraleNoDetectionFragment fragment;

    public DraleNoListCallback(DraleNoDetectionFragment fragment, int id) {
        this.callbackType = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        int callbackType = this.callbackType;
        DraleNoDetectionFragment fragment = this.fragment;

        switch (callbackType) {
            case 0:
                // A null list is skipped, so the content view stays as it was and onSolve is not
                // called.
                List<DraleNoItem> itemList = (List<DraleNoItem>) param;

                // 탐지된 앱 리스트를 정렬하여 Adapter에 추가
                if (itemList != null) {
                    // compareBy orders by the first selector and uses the second only to break
                    // ties. sortedWith returns a new list and leaves the caller's list unchanged.
                    fragment.getMAdapter().addAll(CollectionsKt.sortedWith(itemList, ComparisonsKt.compareBy(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f_2(25), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f_2(24))));
                    fragment.detectedContent.setVisibility(View.VISIBLE);
                    fragment.onSolve();
                }
                return Unit.INSTANCE;
            default:
                Boolean progressBarVisible = (Boolean) param;
                // For example, true gives VISIBLE and false gives GONE, so hiding the bar also
                // frees its layout space.
                int visibility = progressBarVisible ? View.VISIBLE : View.GONE;
                fragment.progressBar.setVisibility(visibility);
                return Unit.INSTANCE;
        }
    }
}
