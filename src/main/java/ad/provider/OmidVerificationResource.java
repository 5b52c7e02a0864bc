/*
 * Immutable verification resource made of a vendor key, its parameter string and a script URL. The
 * URL is parsed once in the constructor, so an invalid address fails when the object is created
 * rather than when the URL is first used.
 */
package ad.provider;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an omid verification resource.
 */
public final class OmidVerificationResource {
    @NotNull
    public final String vendorKey;

    @NotNull
    public final URL javaScriptResourceUrl;

    @NotNull
    public final String verificationParameters;

    public OmidVerificationResource(@NotNull String vendorKey, @NotNull String verificationParameters, @NotNull String mJavaScriptResourceUrl) {
        Intrinsics.checkNotNullParameter(vendorKey, "vendorKey");
        Intrinsics.checkNotNullParameter(verificationParameters, "verificationParameters");
        Intrinsics.checkNotNullParameter(mJavaScriptResourceUrl, "mJavaScriptResourceUrl");

        this.vendorKey = vendorKey;
        this.verificationParameters = verificationParameters;
        try {
            // A string that java.net.URL cannot parse, such as one without a protocol, is rethrown
            // as an unchecked InvalidParameterException carrying the parse error's message.
            // Callers therefore need no checked-exception handling.
            this.javaScriptResourceUrl = new URL(mJavaScriptResourceUrl);
        } catch (MalformedURLException e) {
            throw new InvalidParameterException(Intrinsics.stringPlus("Not ready to read omid verification script - ", e.getMessage()));
        }
    }

    @NotNull
    public final URL getJavaScriptResourceUrl() {
        return this.javaScriptResourceUrl;
    }

    @NotNull
    public final String getVendorKey() {
        return this.vendorKey;
    }

    @NotNull
    public final String getVerificationParameters() {
        return this.verificationParameters;
    }
}
