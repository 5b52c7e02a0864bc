/*
 * Contract for reading a named asset as text; AdPrefs implements it, and a failed read raises
 * IOException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface AccessibilityPermissionSheet {
    @NotNull
    String readAsset(@NotNull String str) throws IOException;
}
