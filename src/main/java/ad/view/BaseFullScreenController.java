/*
 * Holds a weak reference to an activity, optional full-screen options and a state listener, and
 * exposes each of them through the AdViewController getters. broadcastAction builds an Intent from
 * an action, a channel key taken from the options and any extra entries, limits it to the
 * application's package and sends it through the activity if the activity is still reachable. Most
 * lifecycle methods only write a debug log line. stop() is the exception: it clears the activity
 * reference, and after that every broadcast is dropped.
 */
package ad.view;

import adconfig.AdPropertiesProvider;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.naver.gfpsdk.internal.provider.FullScreenOptions;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  final class BaseFullScreenController implements AdViewController {

    /**
     * Log tag used by each lifecycle method's debug line.
     */
    @NotNull
    public static final String TAG = "BaseFullScreenController";
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final StateListener stateListener;

    /**
     * A weak reference does not keep the activity from being garbage-collected, so get() returns
     * null once the activity is collected or after stop() has cleared the reference.
     */
    @NotNull
    public final WeakReference< Activity> activityRef;
    @Nullable
    public AdCompletionListener adListener;
    @Nullable
    public final FullScreenOptions adResponse;
    /**
     * Fails fast when the activity or the listener is null, while the options may be null.
     */
    public BaseFullScreenController(@NotNull Activity activity, @Nullable FullScreenOptions adResponse, @NotNull StateListener fullScreenStateListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fullScreenStateListener, "fullScreenStateListener");
        this.activityRef = new WeakReference<>(activity);
        this.adResponse = adResponse;
        this.stateListener = fullScreenStateListener;
    }

    @Override
    @NotNull
    public WeakReference<Activity> getActivityRef() {
        return this.activityRef;
    }

    /**
     * Returns the public adListener field, which stays null until a caller assigns it.
     */
    @Override
    @Nullable
    public AdCompletionListener getAdView() {
        return this.adListener;

    }

    @Override
    @Nullable
    public FullScreenOptions getAdProvider() {
        return this.adResponse;
    }

    @Override
    @NotNull
    public  StateListener getEventReporter() {
        return this.stateListener;
    }


    /**
     * Extras are added in this order: the channel key first, then each entry of extraData, so an
     * entry whose key equals the channel key overwrites it.
     */
    @Override
    public void broadcastAction(@NotNull String action, @Nullable Map<String, String> extraData) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intent intent = new Intent(action);
        // The key stays null when there are no options, and the extra is then still added with a
        // null value.
        String receiverChannelKey = null;
        FullScreenOptions adProvider = getAdProvider();
        if (adProvider != null) {
            receiverChannelKey = adProvider.getReceiverChannelKey();
        }
        intent.putExtra("GFP_FULL_SCREEN_AD_KEY", receiverChannelKey);
        if (extraData != null) {
            for (Map.Entry<String, String> entry : extraData.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // setPackage restricts delivery to receivers inside the application's own package.
        intent.setPackage(AdPropertiesProvider.INSTANCE.getApplicationProperties().getPackageName());
        Activity activity = getActivityRef().get();
        // The Intent is built even when the activity is gone, but in that case it is discarded
        // without being sent.
        if (activity == null) {
            return;
        }
        activity.sendBroadcast(intent);
    }

    @Override
    public void onConfigChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        Logger2.Companion.d(TAG, "onActivityConfigChanged");
    }

    @Override
    public void saveState(@NotNull Bundle state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Logger2.Companion.d(TAG, "onActivityRestoreState");
    }

    @Override
    public void restoreState(@NotNull Bundle state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Logger2.Companion.d(TAG,"onActivitySaveState");
    }


    @Override
    public void destroy() {
        Logger2.Companion.d(TAG,"onActivityStart");
    }

    @Override
    public void pause() {
        Logger2.Companion.d(TAG, "showAd");
    }

    @Override
    public void resume() {
        Logger2.Companion.d(TAG, "onActivityStop");
    }

    @Override
    public void start() {
        Logger2.Companion.d(TAG, "onActivityPause");
    }

    /**
     * activityRef is final and is never reassigned, so once it is cleared broadcastAction sends
     * nothing for the rest of this controller's life.
     */
    @Override
    public void stop() {
        getActivityRef().clear();
    }

    @Override
    public void release() {
        Logger2.Companion.d(TAG,"onActivityResume");
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
