/*
 * Pairs an integer group id with a list of MediaStoreImage entries. The list reference is stored
 * as given, so later changes to it show through the group.
 */
package app.imagecompare5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class MediaStoreImageGroup {
    public final int id;
    public final List<MediaStoreImage> mediaStoreImages;

    public MediaStoreImageGroup(int id, @NotNull List<MediaStoreImage> mediaStoreImages) {
        // A null list is rejected here with an exception rather than stored.
        Intrinsics.checkNotNullParameter(mediaStoreImages, "mediaStoreImages");

        this.id = id;
        this.mediaStoreImages = mediaStoreImages;
    }

    public final int getId() {
        return this.id;
    }


    @NotNull
    public final List<MediaStoreImage> getMediaStoreImages() {
        return this.mediaStoreImages;
    }

}
