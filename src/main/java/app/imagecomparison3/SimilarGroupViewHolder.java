/*
 * Fills one row of the group list from a MediaStoreImageGroup. The group id goes to the binding.
 * The first image supplies the thumbnail and the date, shown as yyyy.MM.dd. The row also shows the
 * image count and the summed file size of all images, formatted through a string resource. The
 * generic bind from BaseViewHolder casts its item and forwards here, and the base bind runs before
 * the row's own views are set.
 */
package app.imagecomparison3;

import kotlin.collections.CollectionsKt;

import app.databinding.ListItemImageComparisonGroupListBinding;
import app.glide.ImageViewBindingsKt;
import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.MediaStoreImageGroup;
import app.navigation.BaseViewHolder;
import app.util4.DateUtilsKt;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.dorvira.alyac.R;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimilarGroupViewHolder extends BaseViewHolder {
   @NotNull
   public final ListItemImageComparisonGroupListBinding binding;

   public void bind(@NotNull MediaStoreImageGroup similarImageList, @Nullable ViewModel viewModel) {
      Intrinsics.checkNotNullParameter(similarImageList, "similarImageList");
      super.bind(similarImageList, viewModel);
      Integer id = similarImageList.getId();
      this.binding.setId(id);
      // getOrNull lets the thumbnail step tolerate an empty group. The date step below uses
      // get(0), so a group must still hold at least one image.
      MediaStoreImage mediaStoreImage = CollectionsKt.getOrNull(similarImageList.getMediaStoreImages(), 0);
      if (mediaStoreImage != null) {
         ImageView imageDetail = this.binding.imageDetail;
         Intrinsics.checkNotNullExpressionValue(imageDetail, "imageDetail");
         ImageViewBindingsKt.glideLoad(imageDetail, mediaStoreImage.getContentUri());
      }

      Object firstImage = similarImageList.getMediaStoreImages().get(0);
      String text = "yyyy.MM.dd";
      String date = DateUtilsKt.convertDateFormat(((MediaStoreImage)firstImage).getDateAdded(), text);
      this.binding.textViewDate.setText((CharSequence)date);
      // Shows the raw number of images, so a group of 4 shows "4".
      this.binding.textViewGroupListCount.setText((CharSequence)String.valueOf(similarImageList.getMediaStoreImages().size()));
      TextView textViewSize = this.binding.textViewSize;
      String format = this.binding.getRoot().getContext().getString(R.string.image_comparison_counts_and_size);
      Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
      // Sizes are summed into a float across every image. For example, files of 100 and 250 give
      // 350.0.
      float totalSize = 0.0F;
      Iterable images = (Iterable)similarImageList.getMediaStoreImages();
      Iterator iterator = images.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         MediaStoreImage it = (MediaStoreImage)element;
         totalSize += it.getFileSize();
      }

      // Exactly one argument, a Float, is supplied, so the resource pattern may refer to only one
      // value and must accept a Float.
      Object[] args = new Object[]{totalSize};
      text = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(text, "format(...)");
      textViewSize.setText((CharSequence)text);
   }

   @NotNull
   public ViewDataBinding getBinding() {
      return (ViewDataBinding)this.binding;
   }

   public SimilarGroupViewHolder(@NotNull ListItemImageComparisonGroupListBinding binding) {
      super((ViewDataBinding)binding);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   /**
    * Generic entry from BaseViewHolder. The cast throws ClassCastException for any item that is
    * not a MediaStoreImageGroup.
    */
   public void bind(Object item, ViewModel viewModel) {
      this.bind((MediaStoreImageGroup)item, viewModel);
   }
}
