package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Function;

import java.lang.ref.WeakReference;

import app.dialog.InnerProgressDialog;
import ui.behavior.ScrollBehaviors;

/**
 * Reloads the battery-using apps off the main thread, then shows them; the first time, it also
 * lays out the summary header over the list and fades the header's title as the list scrolls up.
 * Hides the progress dialog that the page showed on creation.
 */
public final class RefreshInfoTask extends AsyncTask<Void, Void, Void> {
    public final BatteryUsingRunningAppListPageFragment fragment;

    public RefreshInfoTask(BatteryUsingRunningAppListPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.adapter.refreshBatteryUsageInfo();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        BatteryUsingRunningAppListPageFragment.refreshInfo(fragment);

        if (!fragment.isAdded() || fragment.scrollListener != null) {
            InnerProgressDialog.hideProgressDialog();
            return;
        }

        int startDelta = fragment.mSummaryContainer.getHeight() - fragment.mSummaryInfo.getBottom();
        int deltaY = startDelta + fragment.mInfoSubTitleTextView.getTop();

        ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams) fragment.mNestedScrollView.getLayoutParams();
        scrollParams.topMargin = fragment.mSummaryInfo.getBottom() - deltaY;

        // The empty area below the summary keeps the list header in view under it.
        ViewGroup.LayoutParams emptyParams = fragment.mEmptyArea.getLayoutParams();
        emptyParams.height = fragment.mSummaryContainer.getHeight() - scrollParams.topMargin + fragment.mHeaderContainer.getMeasuredHeight();

        fragment.mNestedScrollView.requestLayout();
        fragment.mEmptyArea.requestLayout();

        fragment.scrollListener = ScrollBehaviors.createUpTextBehavior(
                new WeakReference<View>(fragment.mNestedScrollView),
                new WeakReference<View>(fragment.mSummaryInfo),
                startDelta,
                deltaY,
                0,
                new TitleFade(fragment));
        fragment.mNestedScrollView.getViewTreeObserver().addOnScrollChangedListener(fragment.scrollListener);

        InnerProgressDialog.hideProgressDialog();
    }

    /** Fades the info title as the scroll ratio grows: 0 leaves it opaque, 1 hides it. */
    static final class TitleFade implements Function<Float, Void> {
        final BatteryUsingRunningAppListPageFragment fragment;

        TitleFade(BatteryUsingRunningAppListPageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Void apply(Float ratio) {
            fragment.mInfoTitleTextView.setAlpha(1.0f - ratio);
            return null;
        }
    }
}
