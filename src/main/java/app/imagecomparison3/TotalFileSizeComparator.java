/*
 * Orders image groups by the total file size of their images, largest first. Each group's sizes
 * are summed as a float, and b's total is passed before a's to reverse the natural order. For
 * example, groups totalling 300 and 500 compare with the 500 group first. Totals are recomputed on
 * every comparison, so a sort sums each group many times.
 */
package app.imagecomparison3;

import java.util.Comparator;
import java.util.Iterator;

import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.MediaStoreImageGroup;
import kotlin.comparisons.ComparisonsKt;

public final class TotalFileSizeComparator implements Comparator<MediaStoreImageGroup> {
   public TotalFileSizeComparator() {
   }

   public final int compare(MediaStoreImageGroup a, MediaStoreImageGroup b) {
      Iterable images = (Iterable)b.getMediaStoreImages();
      float sum = 0.0F;
      Iterator iterator = images.iterator();

      Object element;
      while(iterator.hasNext()) {
         element = iterator.next();
         MediaStoreImage it = (MediaStoreImage)element;
         sum += it.getFileSize();
      }

      // Holds b's total so sum can be reused for a's images below.
      float sizeOfB = sum;
      images = (Iterable)a.getMediaStoreImages();
      sum = 0.0F;
      iterator = images.iterator();

      while(iterator.hasNext()) {
         element = iterator.next();
         MediaStoreImage it = (MediaStoreImage)element;
         sum += it.getFileSize();
      }

      return ComparisonsKt.compareValues(sizeOfB, sum);
   }
}
