/*
 * A single LiveData observer class that serves two screens, chosen by kind. Kind 0 handles a
 * FilesProgress update on the image comparison progress fragment: it writes the size line for
 * comparison tasks, sets the bar from the task in extra, refreshes the current step's row and
 * labels, and marks every earlier step complete. Any other kind reads a move_sub_tab entry from a
 * map and, when it is non-empty, posts a deferred task to the sub view pager.
 */
package imagecomparison;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Map;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.imagecompare5.ComparisonProgress;
import app.databinding.DorriVanBinding;
import app.databinding.FragmentProgressingLayoutBinding;
import app.dorrivan.BenefitFragment;
import app.imagecompare5.FilesProgress;
import app.imagecompare.ImageComparisonTask;
import kotlin.jvm.internal.Intrinsics;
import app.ad.list.ProgressIssueItem;
import summary.SummaryProvider;
import tasks.DeferredTask;
import text.StringFormatter;

public final class ProgressObserver implements Observer {
    /**
     * 0 selects the progress-fragment branch and any other value selects the sub-tab branch; it
     * also fixes how owner and extra are cast.
     */
    public final int kind;
    /**
     * Kind 0: the ImageComparisonProgressFragment being updated; otherwise: the DorriVanBinding.
     */
    public final Object owner;
    /**
     * Kind 0: an ImageComparisonTask, which may be null; otherwise: the BenefitFragment.
     */
    public final Object extra;

    public ProgressObserver(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    FilesProgress task = (FilesProgress) obj;
                    // The "searching" size line is written only for ComparisonProgress tasks. Other
                    // tasks leave the percent text unchanged.
                    boolean isComparisonProgress = task instanceof ComparisonProgress;
                    ImageComparisonProgressFragment fragment = (ImageComparisonProgressFragment) owner;
                    int i = 0;
                    if (isComparisonProgress) {
                        Object[] sizeArgs = new Object[1];
                        // The float size is formatted through the image_comparison_size string
                        // resource.
                        float fileSize = ((ComparisonProgress) task).getFileSize();
                        TextView tvPercent = fragment.getBinding().tvPercent;
                        String searching = fragment.getString(R.string.image_comparison_progress_searching);
                        Context context = fragment.requireContext();
                        sizeArgs[0] = fileSize;
                        String sizeText = context.getString(R.string.image_comparison_size, sizeArgs);
                        Intrinsics.checkNotNullExpressionValue(sizeText, "getString(...)");
                        tvPercent.setText(searching + " " + StringFormatter.format(new Object[0], 0, sizeText, "format(...)"));
                    }
                    ImageComparisonTask progress = (ImageComparisonTask) extra;
                    Integer percent;
                    // A null task in extra, or a null percent from the task, leaves the progress
                    // bar unchanged.
                    if (progress != null) {
                        percent = progress.getProgressPercent();
                    } else {
                        percent = null;
                    }
                    if (percent != null) {
                        int intValue = percent;
                        fragment.getBinding().progressBar.setProgress(intValue);
                    }
                    // A null update throws here, before the list lookup.
                    Intrinsics.checkNotNull(task);
                    ArrayList tasks = fragment.tasks;
                    // The task's position in the fragment's list is used as its adapter row.
                    // indexOf gives -1 when the task is absent, and then the loop below marks
                    // nothing.
                    int indexOf = tasks.indexOf(task);
                    FlexibleAdapter adapter = fragment.mProgressingAdapter;
                    if (adapter == null) {
                        // Throws if the adapter was never assigned; the null assignment after it
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressingAdapter");
                        adapter = null;
                    }
                    ProgressIssueItem item = (ProgressIssueItem) adapter.getItem(indexOf);
                    SummaryProvider summaryProvider = fragment.summaryProvider;
                    // The row is refreshed only when its id equals the task's toString, so a row
                    // at that index that belongs to another task is left alone.
                    if (item != null && Intrinsics.areEqual(task.toString(), item.getId())) {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        item.setSummary(summaryProvider.get(context, task));
                        fragment.getBinding().textProgressInfoLabel.setText(item.getTitle());
                        fragment.getBinding().textProgressInfoDetail.setText(item.getSummary());
                    }
                    // mark every earlier step as completed
                    for (; i < indexOf; i++) {
                        FlexibleAdapter previousAdapter = fragment.mProgressingAdapter;
                        if (previousAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProgressingAdapter");
                            previousAdapter = null;
                        }
                        ProgressIssueItem previousItem = (ProgressIssueItem) previousAdapter.getItem(i);
                        // Rows that are already complete are skipped, so repeated updates do not
                        // rewrite their summaries.
                        if (previousItem != null && !previousItem.isComplete()) {
                            previousItem.setStatus(ProgressIssueItem.ProgressStatus.Completed);
                            // A completion string resource takes precedence; without one, the
                            // summary provider builds the text. For example, with tasks A, B and C
                            // and an update for C, rows A and B become Completed.
                            if (((FilesProgress) tasks.get(i)).getCompleteRes() == null) {
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                previousItem.setSummary(summaryProvider.get(context, (FilesProgress) tasks.get(i)));
                            } else {
                                Integer completeRes = ((FilesProgress) tasks.get(i)).getCompleteRes();
                                Intrinsics.checkNotNull(completeRes);
                                previousItem.setSummary(fragment.getString(completeRes.intValue()));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    Map map = (Map) obj;
                    if (map != null) {
                        String value = (String) map.get("move_sub_tab");
                        if (value != null) {
                            // An empty string is treated like a missing key or a null map: nothing
                            // happens.
                            String subTab = value.length() <= 0 ? null : value;
                            if (subTab != null) {
                                DorriVanBinding binding = (DorriVanBinding) owner;
                                // post runs the tab switch later on the UI thread through the
                                // view's queue, not inline inside onChanged.
                                binding.viewPagerSub.post(new DeferredTask(1, subTab, binding, map, (BenefitFragment) extra));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
