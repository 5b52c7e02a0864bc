/*
 * Encodes text as Base64 after trimming its common indentation, implementing AnalyticsAction2.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class InternalGfpSdk implements AnalyticsAction2 {
    public static final int DEFAULT_VALUE = 0;

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AnalyticsAction2
    @NotNull
    public String encode(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // trimIndent removes the common leading whitespace and blank first and last lines before
        // UTF-8 conversion.
        byte[] bytes = StringsKt.trimIndent(content).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Flag 1 is NO_PADDING. NO_WRAP is not set, so the output contains line breaks: "ab"
        // becomes "YWI" followed by a newline.
        String encodeToString = Base64.encodeToString(bytes, 1);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }
}
