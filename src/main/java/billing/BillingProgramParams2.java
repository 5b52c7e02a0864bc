/*
 * Holds a launch mode, link type, billing program and link Uri as final values, with newBuilder
 * returning a MessageApi starting from zeros.
 */
package billing;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class BillingProgramParams2 {
    /**
     * All three int settings start at 0; the Uri is left for the caller to set.
     */
    @NonNull
    public static MessageApi newBuilder() {
        MessageApi builder = new MessageApi();
        builder.launchMode = 0;
        builder.linkType = 0;
        builder.billingProgram = 0;
        return builder;
    }

    /**
     * The parameter order (launchMode, uri, linkType, billingProgram) differs from the field
     * order, so callers must match the parameter list.
     */
    public BillingProgramParams2(final int launchMode, final Uri uri, final int linkType, final int billingProgram) {
        this.linkUri = uri;
        this.launchMode = launchMode;
        this.linkType = linkType;
        this.billingProgram = billingProgram;
    }

    public final int billingProgram;

    public final Uri linkUri;

    public final int launchMode;

    public final int linkType;

    public int getBillingProgram() {
        return billingProgram;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public int getLinkType() {
        return linkType;
    }

    @NonNull
    public Uri getLinkUri() {
        return linkUri;
    }
}
