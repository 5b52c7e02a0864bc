/*
 * Orders image groups by how many images each holds, largest first, by passing b's count before
 * a's. For example, groups of 5, 2 and 3 images sort as 5, 3, 2.
 */
package app.imagecomparison3;

import java.util.Comparator;

import app.imagecompare5.MediaStoreImageGroup;
import kotlin.comparisons.ComparisonsKt;

public final class ImageCountComparator implements Comparator<MediaStoreImageGroup> {
   public ImageCountComparator() {
   }

   public final int compare(MediaStoreImageGroup a, MediaStoreImageGroup b) {
      return ComparisonsKt.compareValues(b.getMediaStoreImages().size(), a.getMediaStoreImages().size());
   }
}
