/*
 * A no-argument callback for the image comparison list fragment whose behavior depends on a type
 * code. Type 0 builds an ImageComparisonAdapter over the fragment's view model, and type 1
 * triggers the activity's back press. Any other value recounts the checked images in the adapter's
 * list, refreshes the bottom button with that list and syncs the select-all checkbox.
 */
package app.imagecomparison2;

import androidx.activity.ComponentActivity;

import java.util.Iterator;
import java.util.List;

import app.databinding.ImageComparisonListBinding;
import app.imagecompare5.CheckableMediaStoreImage;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ComparisonCallbackAction implements Function0 {
    public final int type;
    public final ImageComparisonListFragment fragment;

    public ComparisonCallbackAction(ImageComparisonListFragment imageComparisonListFragment, int type) {
        this.type = type;
        this.fragment = imageComparisonListFragment;
    }

    public final Object invoke() {
        int type = this.type;
        ImageComparisonListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                return new ImageComparisonAdapter(fragment.getViewModel());
            case 1:
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                // The checked count is built from the adapter list; a count that goes negative on
                // overflow throws through throwCountOverflow.
                int checkedCount = 0;
                ImageComparisonListFragment imageComparisonListFragment = fragment;
                List<CheckableMediaStoreImage> list = imageComparisonListFragment.adapter.getValue().getList();
                if (list == null || !list.isEmpty()) {
                    Iterator<CheckableMediaStoreImage> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        CheckableMediaStoreImage element = it.next();
                        if (element.isChecked()) {
                            int count = checkedCount + 1;
                            if (count < 0) {
                                CollectionsKt.throwCountOverflow();
                                checkedCount = count;
                            } else {
                                checkedCount = count;
                            }
                        }
                    }
                }
                imageComparisonListFragment.updateBottomButton(list);
                ImageComparisonListBinding binding = imageComparisonListFragment.getBinding();
                // Select-all is checked only when every item is checked: 4 of 4 checks it and 3 of
                // 4 clears it. An empty list compares 0 with 0, so the box ends up checked.
                binding.checkBoxSelectAll.setChecked(checkedCount == list.size());
                return Unit.INSTANCE;
        }
    }
}
