/*
 * Handles events for the detection fragment, with handlerType picking the behaviour. Type 0
 * handles a clean result: on success it removes the cleaned package's row from the adapter and
 * calls onSolve; on failure it asks the view model to reload the detected-app list. Any other type
 * reloads the list for every non-null event. Null events change nothing in either mode.
 */
package draleno;

import android.content.Context;

import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.event.EventListener;

import app.event.ParamKey;

import app.fishing4.DraleNoItem;

import app.fishing.detect.DetectedAppViewModel;

public final class DraleNoEventHandler implements EventListener {
    public final int handlerType;
    public final DraleNoDetectionFragment fragment;

    public DraleNoEventHandler(DraleNoDetectionFragment fragment, int id) {
        this.handlerType = id;
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Event event) {
        int handlerType = this.handlerType;
        DraleNoDetectionFragment fragment = this.fragment;

        switch (handlerType) {
            case 0:
                fragment.getClass();
                // A null event is ignored, so neither removal nor reload happens.
                if (event != null) {

                    String packageName = event.params.getString(ParamKey.DraleNoCleanItem);
                    // A missing result flag counts as false, so the event takes the reload path.
                    if (event.params.getBoolean(ParamKey.DraleNoCleanResult, false)) {

                        // On success the package name must be present; a null name throws here
                        // before the adapter is touched.
                        Intrinsics.checkNotNull(packageName);
                        // 이벤트로 전달받은 packageName을 토대로
                        // DraleNoAdapter 리스트에서 삭제되어야 하는 index를 찾음
                        ArrayList mDetectedAppList = fragment.getMAdapter().getItemList();
                        Iterator iterator = mDetectedAppList.iterator();

                        DraleNoItem itemToClean;
                        // A linear search for the first item whose package name equals the
                        // event's; itemToClean becomes null when the loop runs off the end.
                        do {
                            if (!iterator.hasNext()) {
                                itemToClean = null;
                                break;
                            }

                            itemToClean = (DraleNoItem) iterator.next();
                        } while (!Intrinsics.areEqual(itemToClean.getPackageName(), packageName));

                        // When nothing matched, itemToClean is null and the index is -1, so the
                        // guard below skips the delete.
                        int itemIndex = CollectionsKt.indexOf(mDetectedAppList, itemToClean);
                        if (itemIndex > -1) {
                            // 현재 정리된 탐지 앱 삭제
                            fragment.getMAdapter().deleteItem(itemIndex);
                        }

                        // onSolve runs even when no row was removed, for example after a repeated
                        // event for an already deleted package.
                        fragment.onSolve();
                    } else {

                        // A failed clean rebuilds the list from the view model instead of editing
                        // the adapter, which gives the same result as the default handler.
                        DetectedAppViewModel mViewModel = fragment.getMViewModel();
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        mViewModel.getDetectedAppList(context);
                    }
                }
                break;
            default:
                if (event != null) {

                    DetectedAppViewModel mViewModel = fragment.getMViewModel();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    mViewModel.getDetectedAppList(context);
                } else {

                    // With a null event this branch only touches the fragment reference and has no
                    // visible effect.
                    fragment.getClass();
                }
        }
    }
}
