/*
 * Performs one-time startup. It runs prepare on each lazily built startup task, prepares mode
 * triggers, subscribes to the event bus and starts screen usage collection. Afterwards, each
 * screen on/off event prepares or releases only the tasks annotated ScreenDependent.
 */
package app.core2;

import app.core.EventBusHolder;
import eventbus.ScreenDependent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.modes.ModeManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import java.util.List;
import app.readiness.ReadinessChecker;
import quanevia.FeatureFlagProvider;
import app.trigger.Preparable;
import app.trigger.ScreenTrigger;
import app.scan5.ScreenUsageTracker;

public final class AppInitializer {
    /**
     * The flag is set only at the end of initialize. A call that returns early on readiness leaves
     * it false, so a later call can retry.
     */
    public static boolean initialized = false;

    @NotNull
    public static final AppInitializer INSTANCE = new AppInitializer();
    /**
     * The task list is built on first access. The same list instances are used by initialize and
     * onScreenOnOff.
     */
    public static final Lazy startupTasks = LazyKt.lazy(new FeatureFlagProvider(5));

    public final void initialize() {
        if (!ReadinessChecker.readyToUse()) {
            return;
        }
        if(initialized == true) return;

        for (Preparable preparable : (List<Preparable>) startupTasks.getValue()) {
            preparable.prepare();
        }

        ModeManager.INSTANCE.prepareTriggers();

        // Registering here is what lets onScreenOnOff receive ScreenTrigger posts, so no screen
        // events arrive before a successful initialize.
        EventBusHolder.event.register(this);
        ScreenUsageTracker.INSTANCE.collect(ScreenTrigger.getInstance());
        initialized = true;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onScreenOnOff(@NotNull ScreenTrigger screenOnOffTrigger) {
        Intrinsics.checkNotNullParameter(screenOnOffTrigger, "screenOnOffTrigger");
        // Only tasks marked as screen-dependent follow the screen state.
        for (Preparable preparable : (List<Preparable>) startupTasks.getValue()) {
            if (preparable.getClass().isAnnotationPresent(ScreenDependent.class)) {
                // On screen-on, prepare is called again even on tasks already prepared at startup.
                if (screenOnOffTrigger.isScreenOn()) {
                    preparable.prepare();
                } else {
                    preparable.release();
                }
            }
        }
    }
}
