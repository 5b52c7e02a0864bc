/*
 * Drives a queue of apps one at a time through a sequence of steps, reacting to accessibility
 * events. startValreLix builds one AppMonitor per ApplicationInfo, queues them, shows the overlay
 * and starts the first app. Each processRun call then lets a handler for the current step check
 * and handle the event, moving the monitor forward. When a monitor reaches STEP_COMPLETED or
 * reports an error, advanceOrComplete starts the next app, either at once or after that app's
 * delay on the main looper. When no apps remain, it notifies the callback and removes the overlay
 * 500 ms later.
 */
package app.valrelix;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.list.ValreLixOverlay;

import callback.MemorySaverCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import valrelix.ValreLixPolicies;
import valrelix.handler.AccessibilityHandler;
import jalsalix.CleanupCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValreLix {

    public Context context;
    /**
     * Set only by startValreLix and kept across resetVariable; processRun throws while it is
     * unset.
     */
    public ValreLixPolicies.ValreLixPolicy policy;

    /**
     * Only RUNNING lets processRun and the error listener act; resetVariable puts it back to NONE.
     */
    public ValreLixState state = ValreLixState.NONE;

    @NotNull
    public final ValreLixOverlay overlay;

    /**
     * Apps still waiting; nextTask polls the head, so apps run in the order of the list given to
     * startValreLix.
     */
    public Queue pendingTasks;
    public AppMonitor currentTask;
    public MemorySaverCallback callback;
    /**
     * One-based number of the app now being processed, passed to the overlay; with three apps it
     * reads 1, 2 and then 3, and resetVariable sets it back to 0.
     */
    public int taskIndex;
    /**
     * Guards the choice in advanceOrComplete between starting the next app and finishing.
     */
    public final Object lock;

    @NotNull
    public final Context getMContext() {
        return this.context;
    }

    public final void setMContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final boolean isRunning() {
        return this.state == ValreLixState.RUNNING;
    }

    /**
     * The policy and callback stay unset until startValreLix runs.
     */
    public ValreLix(@NotNull Context context, @NotNull WindowManager windowManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(windowManager, "windowManager");

        this.pendingTasks = new ArrayDeque();
        this.context = context;
        this.overlay = new ValreLixOverlay(context, windowManager, this);
        this.lock = new Object();
    }

    /**
     * Replaces the current monitor with the head of the queue and returns it, or returns null once
     * the queue is empty. Only a real next app bumps taskIndex and updates the overlay with the
     * package just left and the new one; on the first call the previous package is null.
     */
    public final AppMonitor nextTask() {
        AppMonitor previousTask = this.currentTask;
        String previousPackage = previousTask != null ? previousTask.getAppPackage() : null;

        AppMonitor next = (AppMonitor) this.pendingTasks.poll();
        this.currentTask = next;

        if (next != null) {
            this.taskIndex++;
            ValreLixOverlay valreLixOverlay = this.overlay;
            if (valreLixOverlay != null) {
                valreLixOverlay.updateProgressView(previousPackage, next.getAppPackage(), next.getAppLabel(), this.taskIndex);
            }
            next.getAppLabel();
            next.getAppPackage();
        }
        return this.currentTask;
    }

    /**
     * Advances the current app by at most one step per call; the event is null when called from
     * startValreLix or after a hand-off to the next app.
     */
    public final void processRun(@Nullable AccessibilityEvent accessibilityEvent) {
        if (this.state != ValreLixState.RUNNING) {
            return;
        }
        AppMonitor appMonitor = this.currentTask;
        if (appMonitor == null) {
            return;
        }

        AccessibilityHandler task;

        AppMonitor.AppStep appStep = appMonitor.getAppStep();
        // Steps other than the three handled here, including STEP_COMPLETED, are ignored.
        switch (appStep) {
            case STEP_SETTING_ACTIVITY:
                String appLabel = appMonitor.getAppLabel();
                String appPackage = appMonitor.getAppPackage();
                // A monitor error moves on to the next app only while still running, so an error
                // that arrives after a cancel or finish does nothing.
                AppMonitor.OnErrorListener errorListener = new AppMonitor.OnErrorListener() {
                    @Override
                    public final void onError(@NotNull AppMonitor instance) {

                        if (state == ValreLixState.RUNNING) {

                            String appLabel2 = instance.getAppLabel();
                            String appPackage2 = instance.getAppPackage();
                            instance.getAppStep().getValue();
                            advanceOrComplete();
                        }
                    }
                };
                appMonitor.startMonitoring(errorListener);
                // falls through: the settings step is handled as a task as well

            case STEP_CLICK_KILL_BUTTON:
            case STEP_CLICK_CONFIRM_BUTTON:
                Context context = this.context;
                ValreLixPolicies.ValreLixPolicy policy = this.policy;
                // Throws if no policy is set. Only startValreLix assigns it.
                if (policy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valreLixPolicy");
                    policy = null;
                }
                // A fresh handler is built for the current step on every call.
                task = appStep.createTask(context, appMonitor, policy);

                if (task != null) {
                    // An event the handler does not accept leaves the step unchanged. An accepted
                    // event for which handle returns false ends this app through setCompletedStep
                    // instead of moving to the next step.
                    if (task.check(accessibilityEvent)) {
                        if (task.handle(accessibilityEvent)) {
                            String appLabel2 = appMonitor.getAppLabel();
                            String appPackage2 = appMonitor.getAppPackage();
                            appMonitor.getAppStep().getValue();
                            appMonitor.setNextStep();
                        } else {
                            String appLabel3 = appMonitor.getAppLabel();
                            String appPackage3 = appMonitor.getAppPackage();
                            appMonitor.setCompletedStep();
                        }

                    }

                    // Checked whether or not the event was handled, so a completed step always
                    // hands off to the next app.
                    if (appMonitor.getAppStep() == AppMonitor.AppStep.STEP_COMPLETED) {
                        appMonitor.stopMonitoring();
                        advanceOrComplete();
                    }
                }
                return;

            default:
        }
    }

    /**
     * Ignored while already running. The reset runs before the null and empty check, so a call
     * with no package manager or no apps still clears any earlier queue and leaves the state NONE,
     * without storing the callback or policy.
     */
    public final void startValreLix(@Nullable PackageManager packageManager, @NotNull List<? extends ApplicationInfo> appList, @NotNull ValreLixPolicies.ValreLixPolicy policy, @NotNull MemorySaverCallback callBack) {
        Intrinsics.checkNotNullParameter(appList, "appList");
        Intrinsics.checkNotNullParameter(policy, "policy");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        if (this.state == ValreLixState.RUNNING) {
            return;
        }

        resetVariable();

        if (packageManager == null || appList.isEmpty()) {
            return;
        }

        this.callback = callBack;
        this.policy = policy;

        // appList is a List, so this gives its size; 10 is used only for iterables without a size.
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(appList, 10);
        List appList2 = new ArrayList(collectionSizeOrDefault);

        for (ApplicationInfo applicationInfo : appList) {
            String packageName = applicationInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            // The label stored is the user-visible app name from the package manager, not the
            // package name.
            String charSequence = packageManager.getApplicationLabel(applicationInfo).toString();
            appList2.add(new AppMonitor(packageName, charSequence));
        }

        this.pendingTasks = CollectionsKt.toCollection(appList2, new ArrayDeque());

        ValreLixOverlay valreLixOverlay = this.overlay;

        if (valreLixOverlay != null) {
            valreLixOverlay.addView(appList);
        }

        // The state must become RUNNING before processRun, or that call returns at once.
        this.currentTask = nextTask();
        this.state = ValreLixState.RUNNING;
        processRun(null);
    }


    /**
     * Called when the current app has completed or reported an error.
     */
    public final void advanceOrComplete() {
        AppMonitor appMonitor = this.currentTask;
        AppMonitor.StepError error;
        if (appMonitor != null && (error = appMonitor.getError()) != null) {
            error.getReason().getValue();
            error.getCurrStep().getValue();
        } else {
            AppMonitor appMonitor2 = this.currentTask;
            if (appMonitor2 != null) {
                appMonitor2.getAppLabel();
            }
        }


        synchronized (this.lock) {
            AppMonitor current = this.currentTask;
            // The finished app can ask for a pause before the next one starts; with no current app
            // the pause is 0.
            long nextCheckControlTime = current != null ? current.getNeedDelayTime() : 0L;
            if (this.pendingTasks.peek() != null) {
                if (nextCheckControlTime > 0) {
                    // On the delayed path, ValreLixTask runs nextTask and processRun on the main
                    // thread after the lock has been released.
                    new Handler(Looper.getMainLooper()).postDelayed(new ValreLixTask(this, 0), nextCheckControlTime);
                } else {
                    nextTask();
                    processRun(null);
                }
            } else {
                // resetVariable right after this leaves the state NONE and the queue empty by the
                // time the listener gets onCompleted.
                this.state = ValreLixState.COMPLETED;
                resetVariable();
                MemorySaverCallback iKAIListener = this.callback;
                if (iKAIListener != null) {
                    ((CleanupCallback) iKAIListener).onCompleted();
                }
                // The overlay stays up for 500 ms after completion, then ValreLixTask with action
                // 1 removes it.
                new Handler(Looper.getMainLooper()).postDelayed(new ValreLixTask(this, 1), 500L);
            }
        }
    }

    /**
     * Stops the current monitor and clears the queue but keeps the overlay; the listener gets
     * onCanceled whether or not a run was in progress.
     */
    public final void clickCancelButton() {
        AppMonitor appMonitor = this.currentTask;
        if (appMonitor != null) {
            appMonitor.stopMonitoring();
        }

        resetVariable();
        MemorySaverCallback iKAIListener = this.callback;
        if (iKAIListener != null) {
            ((CleanupCallback) iKAIListener).onCanceled();
        }
    }

    public final void removeView() {
        ValreLixOverlay valreLixOverlay = this.overlay;
        if (valreLixOverlay != null) {
            valreLixOverlay.removeView();
        }
    }

    /**
     * Clears only the run's progress; the context, overlay, policy and callback are kept for the
     * next run.
     */
    public final void resetVariable() {
        this.state = ValreLixState.NONE;

        this.pendingTasks = new ArrayDeque();
        this.currentTask = null;
        this.taskIndex = 0;
    }

    public enum ValreLixState {
        NONE,
        RUNNING,
        COMPLETED;

        private static final EnumEntries<ValreLixState> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ValreLixState> getEntries() {
            return ENTRIES;
        }
    }
}
