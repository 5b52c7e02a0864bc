/*
 * Tries a placement's ad providers one at a time and reports the outcome to a single
 * AdStateListener. load resets index, state, activity and listener and starts the first provider;
 * onLoadResult then either advances to the next provider on LoadFail or passes the state to
 * setState, which records it and forwards it when a listener is set. A main-looper Handler keeps
 * at most one pending timeout task, posted for each provider except the last and removed on
 * LoadSuccess, on a new load and on release. show works only when an activity is stored and the
 * recorded state is LoadSuccess.
 */
package app.ads.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ads.policy.AdPolicyProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Loads the placement's providers in order, moving to the next one when a load fails.
public final class PlacementLoader {
    /**
     * The same 10000 ms that the defaulting constructor supplies when bit 4 of its mask is set.
     */
    public static final long DEFAULT_LOAD_TIMEOUT_MS = 10000;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Position of the provider being tried; each provider callback captures it and is ignored once
     * index has moved on, so a late report from a provider that is no longer current cannot change
     * state.
     */
    public int index;
    /**
     * Bound to the main looper, so the timeout task runs on the UI thread whichever thread load is
     * called from.
     */
    public final Handler handler;
    public final AdvertisementPlacementId placementId;
    /**
     * Fallback order of providers; an empty list makes load report LoadFail at once.
     */
    public final List providers;
    public final DispatchRunnable timeoutTask;
    public final long timeoutMs;
    public Activity activity;
    public AdStateListener listener;
    /**
     * Null until the first report after load; show compares it with LoadSuccess.
     */
    public LoadState state;

    /**
     * Mask 6 sets bits 2 and 4, so the providers come from the ad policy's interstitial list for
     * this placement and the timeout is 10000 ms.
     */
    public PlacementLoader(@NotNull AdvertisementPlacementId adPlacementId) {
        this(adPlacementId, null, 0L, 6, null);
        Intrinsics.checkNotNullParameter(adPlacementId, "placementId");
    }

    /**
     * Records the state even with no listener, so after release getCurrentState and show still see
     * the last reported state.
     */
    public final void setState(LoadState newState) {
        this.state = newState;
        final AdStateListener adStateListener = this.listener;
        if (adStateListener == null) {
            Objects.toString(this.placementId);
            Objects.toString(newState);
        } else {
            adStateListener.onChanged(newState);
        }
    }

    /**
     * Does nothing when no activity is stored, as before load or after release.
     */
    public final void loadProvider(final AdProvider provider) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        provider.getAdName();
        this.providers.size();
        Objects.toString(this.placementId);
        Handler handler = this.handler;
        DispatchRunnable dispatchRunnable = this.timeoutTask;
        // Clears the previous provider's timeout first so only one is ever pending; the last
        // provider gets none. With three providers lastIndex is 2, so indexes 0 and 1 are timed
        // and index 2 is not.
        handler.removeCallbacks(dispatchRunnable);
        if (this.index < CollectionsKt.getLastIndex(this.providers)) {
            handler.postDelayed(dispatchRunnable, this.timeoutMs);
        }
        // The load runs on the activity's UI thread, and each state it reports while it is still the
        // provider being tried goes to onLoadResult.
        final int loadIndex = this.index;
        activity.runOnUiThread(() -> provider.load(activity, this.placementId, result -> {
            if (loadIndex == this.index) {
                onLoadResult(result);
            }
        }));
    }

    /**
     * LoadFail from any provider but the last is absorbed. With providers A and B, A failing at
     * index 0 (below lastIndex 1) moves on to B without the listener hearing it, and only B's
     * LoadFail reaches setState; every other state, such as Impression or Click, passes straight
     * through.
     */
    public final void onLoadResult(LoadState result) {
        if (result == LoadState.LoadFail && this.index < CollectionsKt.getLastIndex(this.providers)) {
            this.index++;
            AdProvider currentProvider = getCurrentProvider();
            if (currentProvider != null) {
                loadProvider(currentProvider);
                return;
            }
            return;
        }
        if (result == LoadState.LoadSuccess) {
            // Once a provider has loaded, no timeout stays posted.
            this.handler.removeCallbacks(this.timeoutTask);
        }
        setState(result);
    }

    @Nullable
    public final AdProvider getCurrentProvider() {
        // Null when the list is empty or index is past its end.
        return (AdProvider) CollectionsKt.getOrNull(this.providers, this.index);
    }

    @Nullable
    public final LoadState getCurrentState() {
        return this.state;
    }

    /**
     * Must come before show; it replaces any earlier activity and listener and restarts from the
     * first provider.
     */
    public final void load(@NotNull Activity activity, @NotNull AdStateListener adStateListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adStateListener, "listener");
        this.handler.removeCallbacks(this.timeoutTask);
        this.activity = activity;
        this.listener = adStateListener;
        this.index = 0;
        // Cleared so that show refuses until a new result arrives.
        this.state = null;
        final AdProvider currentProvider = getCurrentProvider();
        if (currentProvider == null) {
            Objects.toString(this.placementId);
            setState(LoadState.LoadFail);
        } else {
            loadProvider(currentProvider);
        }
    }

    /**
     * Drops the activity and listener: later provider reports are stored but not forwarded, and
     * loadProvider and show do nothing.
     */
    public final void release() {
        this.handler.removeCallbacks(this.timeoutTask);
        this.activity = null;
        this.listener = null;
    }

    public final boolean show() {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        AdProvider currentProvider = getCurrentProvider();
        if (currentProvider == null) {
            return false;
        }
        // Any state other than LoadSuccess, later ones like Impression included, makes show return
        // false without recording anything.
        if (this.state != LoadState.LoadSuccess) {
            Objects.toString(this.placementId);
            Objects.toString(this.state);
            return false;
        } else {
            boolean showResult = currentProvider.show(activity);
            // Only a failed provider show is recorded, as ShowFail; a true result leaves the state
            // unchanged.
            if (!showResult) {
                currentProvider.getAdName();
                Objects.toString(this.placementId);
                setState(LoadState.ShowFail);
            }
            return showResult;
        }
    }

    /**
     * Mask 4 keeps the given list and uses the 10000 ms timeout.
     */
    public PlacementLoader(@NotNull AdvertisementPlacementId adPlacementId, @NotNull List<? extends AdProvider> list) {
        this(adPlacementId, list, 0L, 4, null);
        Intrinsics.checkNotNullParameter(adPlacementId, "placementId");
        Intrinsics.checkNotNullParameter(list, "providers");
    }

    /**
     * Every other constructor ends here; the handler and timeout task are created once per loader
     * and reused across loads.
     */
    public PlacementLoader(@NotNull AdvertisementPlacementId adPlacementId, @NotNull List<? extends AdProvider> list, long j) {
        Intrinsics.checkNotNullParameter(adPlacementId, "placementId");
        Intrinsics.checkNotNullParameter(list, "providers");
        this.placementId = adPlacementId;
        this.providers = list;
        this.timeoutMs = j;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new DispatchRunnable(this, 2);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Bit 2 of mask replaces list with the policy's list, and bit 4 replaces j with 10000; each
     * argument is ignored when its bit is set.
     */
    public PlacementLoader(com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId adPlacementId, List list, long j, int mask, DefaultConstructorMarker marker) {
        this(adPlacementId, (mask & 2) != 0 ? AdPolicyProvider.Companion.getAdPolicy().getInterstitialAdListByPolicy(adPlacementId) : list, (mask & 4) != 0 ? 10000L : j);
    }
}
