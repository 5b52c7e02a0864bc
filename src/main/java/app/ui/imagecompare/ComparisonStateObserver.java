/*
 * Observes two fragment streams with one class, chosen by observerType: type 0 receives the image
 * list and any other type receives the selected index. A new list fills the page adapter and the
 * optional thumbnail adapter, posts work carrying the current index to the main handler, then
 * passes the list size to goListGroupIfSingle. A new index refreshes the file size and title count
 * and toggles the recommendation icon.
 */
package app.ui.imagecompare;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.databinding.FragmentPageImageComparisonDetailBinding;
import app.dispatch.IntCallbackDispatcher;
import app.navigation.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ComparisonStateObserver implements Observer {

    public final int observerType;
    public final ImageComparisonDetailFragment fragment;

    public ComparisonStateObserver(ImageComparisonDetailFragment imageComparisonDetailFragment, int i) {
        this.observerType = i;
        this.fragment = imageComparisonDetailFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch(this.observerType) {
            case 0: {
                List list = (List) object;
                ImageComparisonDetailFragment imageComparisonDetailFragment = this.fragment;
                BaseListAdapter baseListAdapter = imageComparisonDetailFragment.pageAdapter;
                // The page adapter must be assigned before the list first arrives, otherwise this
                // throws.
                if(baseListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageComparisonDetailPageAdapter");
                    baseListAdapter = null;
                }
                Intrinsics.checkNotNull(list);
                baseListAdapter.addAll(list);
                ImageDetailGridAdapter imageDetailGridAdapter = imageComparisonDetailFragment.thumbnailAdapter;
                if(imageDetailGridAdapter != null) {
                    imageDetailGridAdapter.addAll(list);
                }
                // The current index must already hold a value; a null throws at the next check.
                Object value = imageComparisonDetailFragment.getViewModel().getCurrentDetailIndex().getValue();
                Intrinsics.checkNotNull(value);
                int intValue = ((Number) value).intValue();
                // Posting defers the work until after this callback returns, when both adapters
                // already hold the new list.
                imageComparisonDetailFragment.mainHandler.post(new IntCallbackDispatcher(imageComparisonDetailFragment, intValue, 9));
                imageComparisonDetailFragment.goListGroupIfSingle(imageComparisonDetailFragment.getViewModel(), list.size());
                return;
            }
            default: {
                Integer num = (Integer) object;
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                ImageComparisonDetailFragment imageComparisonDetailFragment2 = this.fragment;
                imageComparisonDetailFragment2.getFileSize(intValue);
                imageComparisonDetailFragment2.getTitleCount(num);
                // Only the first image, index 0, shows the recommendation icon; every other index
                // hides it with GONE.
                if(num.intValue() == 0) {
                    imageComparisonDetailFragment2.getBinding().imageViewAiRecommendIcon.setVisibility(View.VISIBLE);
                }
                else {
                    imageComparisonDetailFragment2.getBinding().imageViewAiRecommendIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
