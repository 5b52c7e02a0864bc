/*
 * Converts a list of MediaStoreImage items into HashImageComparisonEntity objects in the same
 * order, keeping only id, dateAdded and hash; an empty input gives an empty list.
 */
package app.imagecompare4;

import app.imagecompare3.HashImageComparisonEntity;
import app.imagecompare5.MediaStoreImage;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class MediaStoreEntityMapper {

    @NotNull
    public static final List<HashImageComparisonEntity> toEntities(@NotNull List<MediaStoreImage> $this$toEntities) {
        Intrinsics.checkNotNullParameter($this$toEntities, "<this>");
        // Because the input is a List, the capacity is exactly its size; the default of 10 applies
        // only to non-collection iterables.
        final ArrayList<HashImageComparisonEntity> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$toEntities, 10));

        for (MediaStoreImage it : $this$toEntities) {
            long id = it.getId();
            Date dateAdded = it.getDateAdded();
            String hash = it.getHash();
            // every image must be hashed before it is mapped to an entity
            Intrinsics.checkNotNull(hash);
            destination.add(new HashImageComparisonEntity(id, dateAdded, hash));
        }

        return destination;
    }
}
