/*
 * Reads a file from the application's assets and returns its whole contents as a UTF-8 string. It
 * implements AccessibilityPermissionSheet over the Context given at construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class AdPrefs implements AccessibilityPermissionSheet {
    public static final int BUFFER_SIZE = 8;
    @NotNull
    public final Context context;

    public AdPrefs(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AccessibilityPermissionSheet
    @NotNull
    public String readAsset(@NotNull String fileName) throws IOException {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // AssetManager.open throws IOException for a missing file, and that exception reaches the
        // caller before any reader exists.
        InputStream open = this.context.getAssets().open(fileName);
        Intrinsics.checkNotNullExpressionValue(open, "open(...)");
        InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
        // The reader uses an 8192-char buffer and reads to end of stream, so an empty asset yields
        // an empty string.
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String readText;
        try {
            readText = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(bufferedReader, th);
            }
        }
        // On success, closing the reader also closes the underlying asset stream.
        CloseableKt.closeFinally(bufferedReader, null);
        return readText;
    }
}
