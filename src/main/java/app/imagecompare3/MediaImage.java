package app.imagecompare3;

import android.net.Uri;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds display metadata; the date, bucket and display name are never null.
 */
public interface MediaImage extends MediaIdentity {

    @NotNull
    Date getDateAdded();

    float getFileSize();

    @NotNull
    String getBucketDisplayName();

    @NotNull
    String getDisplayName();

    @Nullable
    @Override
    Uri getContentUri();

    @Override
    long getId();
}
