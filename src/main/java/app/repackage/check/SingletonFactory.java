/*
 * Function0 handed to a Kotlin lazy delegate; invoke builds a value chosen by kind from the stored
 * Context.
 */
package app.repackage.check;

import android.content.Context;

import c7.m;

import com.inmobi.media.q_2;

import kotlin.jvm.functions.Function0;

public final class SingletonFactory implements Function0 {
    public final int kind; // selects which value invoke() builds
    public final Context context;

    public SingletonFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0, used by RepackageCheckTask, yields a RepackageInfo with both statuses
                // Yet and its context set, ready for initFileInfo.
                RepackageInfo repackageInfo = new RepackageInfo();
                repackageInfo.serverStatus = repackageInfo.dexStatus = RepackageStatus.Yet;
                repackageInfo.context = context;
                return repackageInfo;
            case 1:
                return com.moloco.sdk.internal.publisher.nativead.parser.c_2.a(context);
            // Kinds 2 and 3 make the same call. Any kind other than 0 to 3 falls through to the
            // default branch.
            case 2:
                return m.getSafeCacheDir(context);
            case 3:
                return m.getSafeCacheDir(context);
            default:
                return q_2.a(context);
        }
    }
}
