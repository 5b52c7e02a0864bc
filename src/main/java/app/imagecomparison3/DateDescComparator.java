/*
 * Orders image groups newest first. It compares the first image's date added with the arguments
 * swapped (b before a), which reverses the ascending order. Every group must hold at least one
 * image.
 */
package app.imagecomparison3;

import java.util.Comparator;

import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.MediaStoreImageGroup;
import kotlin.comparisons.ComparisonsKt;

public final class DateDescComparator implements Comparator<MediaStoreImageGroup> {
   public DateDescComparator() {
   }

   public final int compare(MediaStoreImageGroup a, MediaStoreImageGroup b) {
      return ComparisonsKt.compareValues(((MediaStoreImage)b.getMediaStoreImages().get(0)).getDateAdded(), a.getMediaStoreImages().get(0).getDateAdded());
   }
}
