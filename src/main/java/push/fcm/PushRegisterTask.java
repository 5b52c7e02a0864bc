/*
 * Daily sendable that asks FcmPushManager for registration work, using the context stored by
 * FcmPushInitializer.
 */
package push.fcm;

import android.content.Context;

import com.dorvira.alyac.fcm.FcmPushManager;

import kotlin.jvm.internal.Intrinsics;

import statistics.Sendable;

public final class PushRegisterTask implements Sendable {
    @Override
    public final void send() {
        FcmPushManager fcmPushManager = FcmPushManager.INSTANCE;
        Context context = FcmPushInitializer.mContext;
        // Throws if FcmPushInitializer.initialize has not stored a context yet.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        fcmPushManager.requestRegistrationWork(context);
    }
}
