/*
 * RecyclerView adapter for similar-image groups that keeps two lists: list holds every group and
 * filteredList holds the rows shown. Data reaches the screen only through SimilarGroupFilter. The
 * filter reads list, keeps the groups matching a bucket display name, sorts the result with the
 * static sort by sortType, and stores it in filteredList before notifying. Changing sortType alone
 * redraws nothing until the filter runs again. Each row is a SimilarGroupViewHolder bound to one
 * group and the shared view model.
 */
package app.imagecomparison3;

import kotlin.collections.CollectionsKt;

import app.compare.ComparisonType;
import app.databinding.ListItemImageComparisonGroupListBinding;
import app.imagecompare5.MediaStoreImageGroup;
import app.imagecompare6.ImageCleanViewModel;
import app.navigation.BaseListAdapter;
import app.navigation.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageComparisonListAdapter extends BaseListAdapter implements Filterable {
   @NotNull
   public final ArrayList<MediaStoreImageGroup> list;
   /**
    * Everything displayed comes from this list: getItemCount and onBindViewHolder both read it. It
    * starts empty, so no rows show until a filter pass publishes.
    */
   @NotNull
   public List<MediaStoreImageGroup> filteredList;
   @NotNull
   public final ImageCleanViewModel viewModel4;
   @NotNull
   public ComparisonType sortType;

   /**
    * Returns the live backing list, not a copy, so changes made through it are what the next
    * filter pass sees.
    */
   @NotNull
   public List<MediaStoreImageGroup> getList() {
      return this.list;
   }

   @NotNull
   public Filter getFilter() {
      return (Filter)(new SimilarGroupFilter(this));
   }

   public ViewModel getViewModel() {
      return this.viewModel4;
   }

   /**
    * Only records the order; the rows are re-sorted on the next publishResults.
    */
   public final void setSortType(@NotNull ComparisonType sortType) {
      Intrinsics.checkNotNullParameter(sortType, "sortType");
      this.sortType = sortType;
   }

   public int getItemCount() {
      return this.filteredList.size();
   }

   public ImageComparisonListAdapter(@NotNull ImageCleanViewModel viewModel) {
      super(R.layout.list_item_image_comparison_group_list, viewModel, null, 4, null);
      this.viewModel4 = viewModel;
      this.list = new ArrayList();
      this.filteredList = (List)(new ArrayList());
      // Newest groups first until setSortType is called.
      this.sortType = ComparisonType.LAST_CREATED;
   }

   // Sorts the list in place by the given order and returns it
   public static final List sort(ImageComparisonListAdapter adapter, List list, ComparisonType sortType) {
      // LAST_CREATED puts the newest first and OLD_CREATED the oldest first. HIGH_COUNT puts the
      // most images first, so groups of 5, 2 and 3 images become 5, 3, 2. HIGH_SIZE puts the
      // largest total file size first. Lists of size 0 or 1 are returned untouched, and any other
      // constant throws.
      switch (sortType) {
         case LAST_CREATED:
            if (list.size() > 1) {
               CollectionsKt.sortWith(list, new DateDescComparator());
            }
            break;
         case OLD_CREATED:
            if (list.size() > 1) {
               CollectionsKt.sortWith(list, new DateAscComparator());
            }
            break;
         case HIGH_COUNT:
            if (list.size() > 1) {
               CollectionsKt.sortWith(list, new ImageCountComparator());
            }
            break;
         case HIGH_SIZE:
            if (list.size() > 1) {
               CollectionsKt.sortWith(list, new TotalFileSizeComparator());
            }
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      return list;
   }

   @NotNull
   public SimilarGroupViewHolder initViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutResId, parent, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      ListItemImageComparisonGroupListBinding binding = (ListItemImageComparisonGroupListBinding)inflated;
      return new SimilarGroupViewHolder(binding);
   }

   /**
    * position indexes filteredList, so it must stay below getItemCount.
    */
   public void onBindViewHolder(@NotNull SimilarGroupViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind(this.filteredList.get(position), (ViewModel)this.viewModel4);
   }

   /**
    * Bridge overloads from the base and RecyclerView holder types forward here. The cast holds
    * because initViewHolder only creates SimilarGroupViewHolder.
    */
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      this.onBindViewHolder((SimilarGroupViewHolder)holder, position);
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((SimilarGroupViewHolder)holder, position);
   }
}
