/*
 * Contract turning a string into an encoded string; InternalGfpSdk implements it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsAction2 {
    @NotNull
    String encode(@NotNull String str);
}
