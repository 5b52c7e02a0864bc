/*
 * Holds one verification vendor's key, parameter string and script URL, checking all three inputs
 * for null and parsing the URL once in the constructor. Because parsing happens at construction, a
 * built instance always holds a parsed URL, and its three getters just return the stored values.
 */
package com.naver.gfpsdk.internal.omid;

import androidx.annotation.Keep;

import com.naver.gfpsdk.StringBuilderFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;

import org.jetbrains.annotations.NotNull;

import app.common.util.Preconditions;

@Keep
public final class OmidVendor {

    @NotNull
    private final String vendorKey;
    @NotNull
    private final String verificationParameters;
    @NotNull
    private final URL javaScriptResourceUrl;

    public OmidVendor(@NotNull String vendorKey,
                      @NotNull String verificationParameters,
                      @NotNull String mJavaScriptResourceUrl) {
        Preconditions.checkNotNullParameters(vendorKey, "vendorKey",
                verificationParameters, "verificationParameters",
                mJavaScriptResourceUrl, "mJavaScriptResourceUrl");

        this.vendorKey = vendorKey;
        this.verificationParameters = verificationParameters;
        // A string without a known protocol, such as "script.js", makes the URL constructor throw
        // MalformedURLException. It is rethrown as InvalidParameterException, which is unchecked,
        // so callers need no throws clause, and its message is the fixed prefix followed by the
        // parser's message.
        try {
            javaScriptResourceUrl = new URL(mJavaScriptResourceUrl);
        } catch (MalformedURLException e) {
            InvalidParameterException ex = new InvalidParameterException(
                    StringBuilderFactory.create("Not ready to read omid verification script - ")
                            .append(e.getMessage()).toString());
            throw ex;
        }
    }

    @NotNull
    public final URL getJavaScriptResourceUrl$library_core_externalRelease() {
        return javaScriptResourceUrl;
    }

    @NotNull
    public final String getVendorKey$library_core_externalRelease() {
        return vendorKey;
    }

    @NotNull
    public final String getVerificationParameters$library_core_externalRelease() {
        return verificationParameters;
    }
}
