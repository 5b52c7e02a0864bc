// Stand-in for the Moloco SDK's media download failure, which is not served.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class MediaDownloadException extends Exception {
    public MediaDownloadException(String message) {
        super(message);
    }
}
