/*
 * Runs one of three background jobs for a BatteryUsingAppFragment, chosen by type. Type 0 re-sorts
 * the adapter by the SortType passed in, type 1 updates the stopped-app info, and any other type
 * refreshes the battery usage data. onPostExecute runs on the main thread and redraws the summary
 * only while the fragment is added. The refresh path also installs the header scroll behaviour
 * once per view and hides the progress dialog that the fragment showed in onCreate.
 */
package battery;

import android.os.AsyncTask;
import android.view.ViewGroup;

import appusage.battery.SortType;

import app.dialog.InnerProgressDialog;

import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.lang.ref.WeakReference;

import ui.behavior.ScrollBehaviors;

public final class BatteryUsageTask extends AsyncTask {

    /**
     * Selects the job. The params must match: a SortType[] for type 0 and a Void[] otherwise, or
     * the cast in doInBackground throws a ClassCastException.
     */
    public final int type;
    public final BatteryUsingAppFragment fragment;

    public BatteryUsageTask(BatteryUsingAppFragment batteryUsingAppFragment, int type) {
        this.type = type;
        this.fragment = batteryUsingAppFragment;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 0:
                SortType[] sortTypes = (SortType[]) objArr;
                // Only the first SortType is used. The Boolean that comes back decides in
                // onPostExecute whether anything is redrawn.
                return this.fragment.adapter.sortByType(sortTypes[0]);
            case 1:
                Void[] voidArr = (Void[]) objArr;
                return this.fragment.adapter.updateStoppedInfo(this.fragment.getContext());
            default:
                Void[] voidArr2 = (Void[]) objArr;
                // The result is null; refreshSummary later pulls the new data through
                // adapter.updateData.
                this.fragment.adapter.refreshBatteryUsageInfo();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.type) {
            case 0:
                // When the sort returns false, neither the summary nor the action bar is touched.
                if ((Boolean) obj && this.fragment.isAdded()) {
                    BatteryUsingAppFragment.refreshSummary(this.fragment);

                    // refreshActionBar lets the activity re-read getMenuResourceId, so the
                    // sort-order icon matches the adapter's ascending flag.
                    if (this.fragment.getActivity() == null || !(this.fragment.getActivity() instanceof SubPageActivity)) {
                        return;
                    }

                    ((SubPageActivity) this.fragment.getActivity()).refreshActionBar(this.fragment);
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                if (this.fragment.isAdded()) BatteryUsingAppFragment.refreshSummary(this.fragment);
                return;
            default:
                Void voidResult = (Void) obj;

                if (this.fragment.isAdded()) BatteryUsingAppFragment.refreshSummary(this.fragment);

                BatteryUsingAppFragment fragment = this.fragment;
                // The header layout and scroll behaviour are installed once per view. They are skipped
                // once scrollListener is set or when the fragment is not added. The progress dialog is
                // hidden on both paths.
                if (!fragment.isAdded() || fragment.scrollListener != null) {
                    InnerProgressDialog.hideProgressDialog();
                    break;
                }

                // Worked example: a container height of 600, a summary bottom of 500 and a
                // subtitle top of 40 give startDelta 100 and deltaY 140. The scroll view's
                // topMargin then becomes 500 - 140 = 360.
                int summaryHeight = fragment.summaryContainer.getHeight();
                int summaryBottom = fragment.summaryLayout.getBottom();
                int startDelta = summaryHeight - summaryBottom;
                int headerTop = fragment.batterySubTitleView.getTop();
                int deltaY = startDelta + headerTop;


                ((ViewGroup.MarginLayoutParams) fragment.scrollView.getLayoutParams()).topMargin =
                        fragment.summaryLayout.getBottom() - deltaY;

                // This recomputes the same value as startDelta (100 in the example); it is passed
                // to the behaviour as its start offset.
                int startMarginDelta = fragment.summaryContainer.getHeight() - fragment.summaryLayout.getBottom();
                ViewGroup.LayoutParams emptyParams = fragment.emptyArea.getLayoutParams();

                // Continuing the example: 600 - 360 = 240, plus a header measured height of 80,
                // gives an empty area 320 tall.
                int calculatedHeight = fragment.summaryContainer.getHeight() -
                        ((ViewGroup.MarginLayoutParams) fragment.scrollView.getLayoutParams()).topMargin;

                int finalHeight = calculatedHeight + fragment.listHeader.getMeasuredHeight();
                emptyParams.height = finalHeight;

                // The LayoutParams were changed in place, and that alone doesn't trigger a new
                // layout, so both views must request one.
                fragment.scrollView.requestLayout();
                fragment.emptyArea.requestLayout();


                // The behaviour receives the two offsets computed above and a HeaderAlphaUpdater,
                // which fades the title by the ratio it is given.
                WeakReference weakScroll = new WeakReference(fragment.scrollView);
                WeakReference weakSummary = new WeakReference(fragment.summaryLayout);

                // ScrollBehavior 생성 및 리스너 등록
                fragment.scrollListener = ScrollBehaviors.createUpTextBehavior(
                        weakScroll,
                        weakSummary,
                        startMarginDelta,
                        deltaY,
                        0,
                        new HeaderAlphaUpdater(fragment)
                );

                // onDestroyView removes this listener.
                fragment.scrollView.getViewTreeObserver().addOnScrollChangedListener(fragment.scrollListener);

                // Hidden only after the listener has been attached.
                InnerProgressDialog.hideProgressDialog();

                break;
        }
    }
}
