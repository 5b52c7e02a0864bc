/*
 * Groups five deferred tasks under one Runnable, where kind chooses both the action and how the
 * untyped subject and extra fields are cast. Kinds 0 to 2 forward to static AppLovin helpers, kind
 * 3 records proxy-notification setup in the Firebase Messaging preferences, sets or clears the
 * notification delegate and completes a task, and any other kind calls wi_2.a with an xi_2 and a
 * Qi. The three constructors differ only in argument order; the first fixes kind at 4.
 */
package app.callbacks2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.applovin.impl.v2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Qi;
import com.inmobi.media.wi_2;
import com.inmobi.media.xi_2;

import compat.SavedStateCreator;

public final class NotificationRunnable implements Runnable {

    public final int kind;
    public final Object subject;
    public final Object extra;
    public final boolean flag;

    public NotificationRunnable(xi_2 subject, Qi extra, boolean flag) {
        // Kind 4 falls to the default branch in run, so this constructor always yields the wi_2.a
        // call.
        kind = 4;
        this.subject = subject;
        this.extra = extra;
        this.flag = flag;
    }

    public NotificationRunnable(Object subject, boolean flag, Object extra, int i) {
        kind = i;
        this.subject = subject;
        this.flag = flag;
        this.extra = extra;
    }

    public NotificationRunnable(boolean flag, Object subject, Object extra, int i) {
        kind = i;
        this.flag = flag;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.i0_2.a((com.applovin.impl.i0_2) subject, flag, (Runnable) extra);
                return;
            case 1:
                v2.m(flag, (MaxAdRevenueListener) subject, (MaxAd) extra);
                return;
            case 2:
                v2.u(flag, (MaxAdRequestListener) subject, (String) extra);
                return;
            case 3:
                Context context = (Context) subject;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                // The task is completed whether the setup succeeds, is skipped or fails.
                try {
                    // Setup runs only when the calling uid equals this app's uid, which is also
                    // what Binder reports outside an incoming binder call; for any other caller
                    // nothing is written or changed.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        Context applicationContext = context.getApplicationContext();
                        // Falls back to the given context when getApplicationContext returns null.
                        SharedPreferences.Editor edit = (applicationContext != null ? applicationContext : context)
                                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
                        // The flag is written before the delegate is touched, so it stays set even
                        // if the delegate calls below throw.
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // True installs the delegate; false removes it only when the current
                        // delegate is the Google Play services package, leaving any other delegate
                        // in place.
                        if (flag) {
                            SavedStateCreator.applyDelegate(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            SavedStateCreator.clearDelegate(notificationManager);
                        }
                    } else {
                        // The result is discarded, so this branch has no observable effect.
                        context.getPackageName();
                    }
                } finally {
                    // trySetResult is used instead of setResult, so a task that is already
                    // complete does not cause an exception here.
                    taskCompletionSource.trySetResult(null);
                }
                return;
            default:
                // Reached by kind 4 and any other value outside 0 to 3.
                wi_2.a((xi_2) subject, (Qi) extra, flag);
        }
    }

}
