/*
 * Exposes a media item's nullable content Uri and its numeric id.
 */
package app.imagecompare3;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface MediaIdentity {

    @Nullable
    Uri getContentUri();

    long getId();
}
