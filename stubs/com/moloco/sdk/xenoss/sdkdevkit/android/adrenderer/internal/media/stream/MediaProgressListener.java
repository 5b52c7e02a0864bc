// Stand-in for the Moloco SDK's media download progress callback, which is not served.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public interface MediaProgressListener {
}
