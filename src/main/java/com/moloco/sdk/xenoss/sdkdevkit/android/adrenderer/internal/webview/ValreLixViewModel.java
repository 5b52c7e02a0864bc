/*
 * Contract for loading text for a string argument; a failed load raises IOException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface ValreLixViewModel {
    @NotNull
    String loadText(@NotNull String str) throws IOException;
}
