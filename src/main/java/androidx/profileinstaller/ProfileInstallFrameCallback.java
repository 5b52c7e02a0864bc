/*
 * Frame callback that, when its frame arrives, posts a StartupRunnable built with the stored
 * context and 3 to the main looper after a randomized delay.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.callbacks2.StartupRunnable;

import java.util.Random;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final Context context;

    public ProfileInstallFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.context = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Handler.createAsync exists from API 28 (P) onward, and older versions fall back to a
        // plain main-looper Handler.
        Handler createAsync = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the delay lands between 5000
        // and 5999 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        createAsync.postDelayed(new StartupRunnable(this.context, 3), 5000 + nextInt);
    }
}
