/*
 * Dispatches one of three click actions for the image comparison list fragment, chosen by the type
 * code given at construction. Types 0 and 1 take a View and pass index 0 to the view model's
 * showDetailImage or select. Any other type takes Unit and runs the delete flow. That flow logs an
 * analytics click, counts checked images in the view model's current group, and shows a toast and
 * stops when none are checked. Otherwise it builds a custom message bottom sheet whose title and
 * message carry the fragment's columnIndex, and starts it through a DeleteDialogListener.
 */
package app.imagecomparison2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.Iterator;
import java.util.List;

import analytics.AnalyticsEvents;
import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.imagecompare5.CheckableMediaStoreImage;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;
import app.toast.ToastUtils;

public final class ComparisonActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 opens the detail image, 1 selects, and every other value
     * starts deletion.
     */
    public final int type;
    public final ImageComparisonListFragment fragment;

    public ComparisonActionHandler(ImageComparisonListFragment imageComparisonListFragment, int type) {
        this.type = type;
        this.fragment = imageComparisonListFragment;
    }

    /**
     * p0 is cast to View for types 0 and 1 and to Unit for the rest, so an argument of the other
     * kind fails with ClassCastException before the null check runs.
     */
    public final Object invoke(Object p0) {
        int type = this.type;
        ImageComparisonListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                fragment.getViewModel().showDetailImage(0);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                fragment.getViewModel().select(0);
                return Unit.INSTANCE;
            default:
                int checkedCount = 0;
                Intrinsics.checkNotNullParameter((Unit) p0, "it");
                ImageComparisonListFragment owner = fragment;
                FragmentActivity activity = owner.getActivity();
                // When the fragment has no activity the whole delete flow is skipped and invoke
                // still returns Unit.
                if (activity != null && activity.getSupportFragmentManager() != null) {
                    // The click is logged before any selection check, so a tap with nothing
                    // checked is still recorded.
                    ScreenEventParam screenEvent = new ScreenEventParam("MF04_Photo_Clean", AnalyticsEvents.INSTANCE.getParam("Pc_GroupDetail_Delete_Clicked"));
                    Event event = new Event(EventType.OnBtnClicked);
                    screenEvent.startAction(event);
                    List<?> currentGroupList = owner.getViewModel().getCurrentGroup().getValue();
                    // Counts the checked entries, and an empty group leaves checkedCount at 0. For
                    // example, a group of three with the first and third checked gives 2.
                    if (currentGroupList == null || !currentGroupList.isEmpty()) {
                        Iterator<?> it = currentGroupList.iterator();
                        int deleteCount = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                checkedCount = deleteCount;
                                break;
                            }
                            Object element = it.next();
                            if (((CheckableMediaStoreImage) element).isChecked()) {
                                deleteCount++;
                                // A count that wraps past Integer.MAX_VALUE turns negative, and
                                // throwCountOverflow turns that into an exception.
                                if (deleteCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                }
                            }
                            checkedCount = deleteCount;
                        }
                    }
                    // With nothing checked the user only gets a toast and no bottom sheet appears.
                    if (checkedCount == 0) {
                        ToastUtils.showToast(owner.requireContext(), owner.requireContext().getString(R.string.image_comparison_none_selected_toast));
                        return Unit.INSTANCE;
                    }
                    String title = owner.getString(R.string.image_comparison_delete_bottomsheet_title, new Object[]{Integer.valueOf(owner.columnIndex)});
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    List list = (List) owner.getViewModel().getCurrentGroup().getValue();
                    // Uses the AI-specific message when the group's first image is checked, and
                    // the generic one otherwise; both are formatted with columnIndex as their
                    // single argument.
                    String message = ((list.isEmpty() ^ true ? ((CheckableMediaStoreImage) list.get(0)).isChecked() : false) ? StringFormatter.format(new Object[]{Integer.valueOf(owner.columnIndex)}, 1, owner.getString(R.string.image_comparison_delete_bottomsheet_ai_content), "format(...)") : StringFormatter.format(new Object[]{Integer.valueOf(owner.columnIndex)}, 1, owner.getString(R.string.image_comparison_delete_bottomsheet_content), "format(...)"));
                    // Bottom sheet settings (custom message type, title, message, positive label)
                    // travel as the event payload handed to DeleteDialogListener.
                    ParamMap paramMap = new ParamMap(ImageComparisonListFragment.class);
                    paramMap.put(ParamKey.BottomSheetId, BottomSheetType.CUSTOM_MESSAGE_BOTTOM_SHEET);
                    paramMap.put(ParamKey.CustomBottomSheetTitle, title);
                    paramMap.put(ParamKey.CustomBottomSheetDialogMessage, message);
                    paramMap.put(ParamKey.CustomBottomSheetDialogPositiveButton, owner.getString(R.string.storage_info_delete_bottomsheet_ok_label));
                    Event event2 = new Event(EventType.OnBtnClicked, paramMap);
                    new DeleteDialogListener(owner).startAction(event2);
                }
                return Unit.INSTANCE;
        }
    }
}
