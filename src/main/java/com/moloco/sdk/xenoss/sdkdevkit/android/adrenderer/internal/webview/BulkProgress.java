/*
 * Defers one of four state-handling calls until invoked, passing the stored state holder and
 * callback along.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import hm0.k1_2;

import kotlin.jvm.functions.Function0;

/** Zero-argument lambda over a state holder and a callback; the kind selects the target. */
public final class BulkProgress implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final k1_2 state;

    public BulkProgress(k1_2 state, Function0 callback, int i) {
        this.kind = i;
        this.state = state;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 go to BottomSheetBuilder. Every other value, including 3 or a negative
        // number, falls to the default branch and BottomSheetBuilderAlt.onStateChange.
        switch (this.kind) {
            case 0:
                return BottomSheetBuilder.onStateEvent(this.state, this.callback);
            case 1:
                return BottomSheetBuilder.onStateUpdate(this.state, this.callback);
            case 2:
                return BottomSheetBuilder.onStateReset(this.state, this.callback);
            default:
                return BottomSheetBuilderAlt.onStateChange(this.state, this.callback);
        }
    }
}
