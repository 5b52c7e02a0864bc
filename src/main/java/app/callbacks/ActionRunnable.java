/*
 * Wraps a Function0 with an integer kind so it can be passed wherever a Runnable is expected. When
 * run, the kind decides which helper receives the function, or whether it is invoked directly.
 */
package app.callbacks;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public ActionRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 function = action;
        // kind selects how the action is dispatched
        switch (kind) {
            // Kinds 0, 1, 3, 4 and 5 hand the function to a helper instead of invoking it here.
            // Only kind 2 and any unlisted kind invoke it on the calling thread.
            case 0:
                ThreadUtil.b(function);
                break;
            case 1:
                ThreadUtil.a(function);
                break;
            case 2:
                function.invoke();
                break;
            case 3:
                com.kakao.ad.c.b_2.g(function);
                break;
            case 4:
                com.kakao.ad.c.b_2.i(function);
                break;
            case 5:
                com.kakao.ad.c.b_2.h(function);
                break;
            default:
                AndroidViewHolder.Companion companion = AndroidViewHolder.Companion_2;
                function.invoke();
                break;
        }
    }
}
