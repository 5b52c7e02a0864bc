/*
 * Identifies one image by a numeric id and an optional content Uri, exposed through the
 * MediaIdentity getters.
 */
package app.imagecompare5;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.imagecompare3.MediaIdentity;

public final class MediaImageItem implements MediaIdentity {

    public final long id;

    @Nullable
    public final Uri contentUri;

    public MediaImageItem(long id, @Nullable Uri contentUri) {
        super();
        this.id = id;
        this.contentUri = contentUri;
    }

    /**
     * Bit 2 of mask marks the Uri as omitted. For example, mask 2 yields a null Uri whatever value
     * is passed, while mask 0 keeps it.
     */
    public MediaImageItem(long id, Uri contentUri, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? null : contentUri);
    }

    @Override
    @Nullable
    public Uri getContentUri() {
        return this.contentUri;
    }

    @Override
    public long getId() {
        return this.id;
    }

}
