/*
 * Filter that narrows the adapter's groups to one bucket and hands the sorted result back to the
 * adapter. performFiltering reads adapter.getList() and keeps each group whose first image's
 * bucket display name equals the constraint. android.widget.Filter runs that step off the main
 * thread. publishResults, run on the main thread, sorts that list by the adapter's current
 * sortType, stores it as filteredList and refreshes the rows.
 */
package app.imagecomparison3;

import kotlin.collections.CollectionsKt;

import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.MediaStoreImageGroup;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimilarGroupFilter extends Filter {
   @NotNull
   public final ImageComparisonListAdapter adapter;

   public SimilarGroupFilter(@NotNull ImageComparisonListAdapter adapter) {
      this.adapter = adapter;
   }

   @NotNull
   public final FilterResults performFiltering(@Nullable CharSequence constraint) {
      // A null constraint becomes the text "null". That text is not empty, so it filters by a
      // bucket of that name instead of keeping every group.
      String filterString = String.valueOf(constraint);
      List result;
      // An empty constraint passes the adapter's own list object through, not a copy.
      if (filterString.length() == 0) {
         List allGroups = this.adapter.getList();
         result = allGroups;
      } else {
         Iterable groups = (Iterable)this.adapter.getList();
         Collection matches = (Collection)(new ArrayList());
         Iterator iterator = groups.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object element = iterator.next();
               Collection mediaStoreImages = ((MediaStoreImageGroup)element).getMediaStoreImages();
               // Groups with no images are dropped. The match is exact and case-sensitive, so
               // "Camera" does not match "camera".
               if (!(mediaStoreImages == null || mediaStoreImages.isEmpty()) && Intrinsics.areEqual(((MediaStoreImageGroup)element).getMediaStoreImages().get(0).getBucketDisplayName(), filterString)) {
                  matches.add(element);
               }
            }

            List filteredGroups = CollectionsKt.toMutableList(matches);
            result = filteredGroups;
            break;
         }
      }

      FilterResults filterResults = new FilterResults();
      filterResults.values = result;
      return filterResults;
   }

   public final void publishResults(@Nullable CharSequence constraint, @Nullable FilterResults results) {
      List list = null;
      Object values = null;
      if (results != null) {
         values = results.values;
      }

      // Only a mutable list is accepted. With null results or any other value, the adapter keeps
      // its previous rows.
      if (TypeIntrinsics.isMutableList(values)) {
         list = (List)values;
      }

      if (list != null) {
         ImageComparisonListAdapter adapter = this.adapter;
         // sort works in place, so for an empty constraint it reorders the adapter's full backing
         // list itself.
         adapter.filteredList = ImageComparisonListAdapter.sort(adapter, list, adapter.sortType);
         adapter.notifyDataSetChanged();
      }

   }
}
