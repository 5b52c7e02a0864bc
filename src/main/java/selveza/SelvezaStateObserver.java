/*
 * LiveData observer shared by two fragments, with its behaviour chosen by kind. Kind 0 shows or
 * hides the inner progress dialog for a loading flag. Other kinds receive the image list for
 * ImageComparisonListFragment. For those, the first image fills the header and sets the date
 * title. Checked images are counted, the two checkboxes are synced, and every image after the
 * first is added to the adapter.
 */
package selveza;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.ImageComparisonListBinding;
import app.dialog.InnerProgressDialog;
import app.glide.ImageViewBindingsKt;
import app.imagecompare5.CheckableMediaStoreImage;
import app.imagecomparison2.ImageComparisonAdapter;
import app.imagecomparison2.ImageComparisonListFragment;
import app.navigation.BaseBindingFragment;
import app.util4.DateUtilsKt;

import kotlin.jvm.internal.Intrinsics;

// fragment lambda function 구조
public final class SelvezaStateObserver implements Observer {
    public final int kind;
    public final BaseBindingFragment fragment;

    public SelvezaStateObserver(BaseBindingFragment baseBindingFragment, int i) {
        this.kind = i;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a SelvezaWhiteListFragment and a Boolean loading flag. Other kinds
        // expect an ImageComparisonListFragment and a list of images.
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    // The dialog gets an empty message and true. A kind-0 observer built over any
                    // other fragment type throws ClassCastException here.
                    InnerProgressDialog.showProgressDialog(((SelvezaWhiteListFragment) this.fragment).getContext(), "", true);
                    return;
                } else {
                    InnerProgressDialog.hideProgressDialog();
                    return;
                }
            default:
                ImageComparisonListFragment mfragment = (ImageComparisonListFragment) this.fragment;
                List<CheckableMediaStoreImage> contentUriList = (List) obj;
                // When goListGroupIfSingle returns true for this list size, nothing else runs.
                if (mfragment.goListGroupIfSingle(mfragment.getViewModel(), contentUriList.size())) {
                    return;
                }
                Intrinsics.checkNotNull(contentUriList);
                // An empty list stops here, before get(0) would throw.
                if (contentUriList.isEmpty()) {
                    return;
                }
                CheckableMediaStoreImage imageContent = contentUriList.get(0);
                ImageView imageviewAiImage = mfragment.getBinding().imageViewAiImage;
                Intrinsics.checkNotNullExpressionValue(imageviewAiImage, "imageViewAiImage");
                ImageViewBindingsKt.glideLoad(imageviewAiImage, imageContent.getContentUri());
                mfragment.getBinding().layoutCustomHeaderBar.setTitle(DateUtilsKt.convertDateFormat(contentUriList.get(0).getDateAdded(), "yyyy.MM.dd"));
                // Counts the checked images, for example checked, unchecked, checked gives 2. The
                // ++count < 0 test catches int overflow and throws.
                int count = 0;
                if (!contentUriList.isEmpty()) {
                    Iterator<CheckableMediaStoreImage> it = contentUriList.iterator();
                    count = 0;
                    while (it .hasNext()) {
                        if (it.next().isChecked() && ++count < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                // columnIndex receives the checked count, not a column.
                mfragment.columnIndex = count;
                // selectAll mirrors the first image only, since the list is known to be non-empty
                // here.
                mfragment.selectAll = CollectionsKt.first(contentUriList).isChecked();
                mfragment.updateBottomButton(contentUriList);
                boolean mSelectAll = mfragment.selectAll;
                mfragment.getBinding().imageViewCheckBox.setChecked(mSelectAll);
                // If the first image is checked, every image must be checked. Otherwise every
                // image except the first must be. For example, 5 images with the first unchecked
                // and 4 checked gives 4 == 5 - 1, which is true.
                boolean b3 = mfragment.selectAll ? mfragment.columnIndex == contentUriList.size() : mfragment.columnIndex == contentUriList.size() - 1;
                mfragment.getBinding().checkBoxSelectAll.setChecked(b3);
                ImageComparisonAdapter value = mfragment.adapter.getValue();
                // All images except the first one
                ArrayList<CheckableMediaStoreImage> remainingImages = new ArrayList<>();
                int index = 0;
                for (CheckableMediaStoreImage image : contentUriList) {
                    int nextIndex = index + 1;
                    // Guards the index against int overflow before it is used.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // Index 0 is skipped because the first image is already shown in the header.
                    if (index != 0) {
                        remainingImages.add(image);
                    }
                    index = nextIndex;
                }
                // The images are appended to whatever the adapter already holds.
                value.addAll(remainingImages);
                return;
        }
    }
}
