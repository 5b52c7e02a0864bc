/*
 * Immutable carrier for a link Uri, a launch mode and a billing program, built through a builder
 * that starts from 0 for both ints.
 */
package billing;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinkParams {

    public final Uri uri;
    public final int launchMode;
    public final int billingProgram;

    public LinkParams(Uri uri, int launchMode, int billingProgram) {
        this.uri = uri;
        this.launchMode = launchMode;
        this.billingProgram = billingProgram;
    }

    @NonNull
    public static LinkParamsBuilder newBuilder() {
        LinkParamsBuilder builder = new LinkParamsBuilder();
        // Both ints are set to 0 explicitly, so a builder that never sets them carries 0 into the
        // result.
        builder.launchMode = 0;
        builder.billingProgram = 0;
        return builder;
    }

    public final int getBillingProgram() {
        return this.billingProgram;
    }

    public final int getLaunchMode() {
        return this.launchMode;
    }

    /**
     * Nullable because the constructor accepts any Uri, including null.
     */
    @Nullable
    public final Uri getLinkUri() {
        return this.uri;
    }
}
