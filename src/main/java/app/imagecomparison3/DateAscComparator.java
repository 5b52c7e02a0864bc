/*
 * Orders image groups oldest first. It compares the date added of each group's first image, so
 * that image stands for the whole group, and every group must hold at least one image.
 */
package app.imagecomparison3;

import java.util.Comparator;

import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.MediaStoreImageGroup;
import kotlin.comparisons.ComparisonsKt;

public final class DateAscComparator implements Comparator<MediaStoreImageGroup> {
   public DateAscComparator() {
   }

   public final int compare(MediaStoreImageGroup a, MediaStoreImageGroup b) {
      return ComparisonsKt.compareValues(((MediaStoreImage)a.getMediaStoreImages().get(0)).getDateAdded(), b.getMediaStoreImages().get(0).getDateAdded());
   }
}
