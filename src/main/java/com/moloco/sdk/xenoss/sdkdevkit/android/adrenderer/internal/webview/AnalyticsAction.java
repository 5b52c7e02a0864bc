/*
 * Defers a call that receives the stored callback until invoke runs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.inmobi.media.d_2;

import kotlin.jvm.functions.Function0;

/** Zero-argument lambda wrapping a callback; the kind selects the target. */
public final class AnalyticsAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public AnalyticsAction(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 goes to BottomSheetBuilderAlt.runCallback; every other value goes to d_2.b.
        switch (this.kind) {
            case 0:
                return BottomSheetBuilderAlt.runCallback(this.callback);
            default:
                return d_2.b(this.callback);
        }
    }
}
