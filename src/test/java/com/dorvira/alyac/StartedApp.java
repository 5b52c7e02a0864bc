package com.dorvira.alyac;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the start runs it (README): MainApplication with the manifest's content providers, the classes that load
 * the native libraries instrumented. Tests that follow a job through its screens extend it.
 */
@RunWith(AppStart.Runner.class)
@Config(instrumentedPackages = {
        "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper", "com.dorvira.alyac.util.AYCSourceWrapper",
        "com.dorvira.alyac.common_utils.utils.NativeKey", "com.dorvira.alyac.common_utils.android.utils.NativeKey",
        "com.dorvira.alyac.common_utils.utils.AIPhishingNative", "com.dorvira.alyac.common_utils.utils.FileScanHelperNative",
        "com.dorvira.alyac.data.api.CommonNative", "com.dorvira.alyac.advertisement.v2.AdsNative",
        "com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request.CommerceNative",
        "com.dorvira.alyac.zenledor.repository.RemoteContentNative", "com.dorvira.alyac.reward.GreenPharmacyNative",
        "com.dorvira.alyac.oauth.NativeWrapper", "com.dorvira.alyac.engine.sms.Selveza", "com.dorvira.alyac.engine.sms.AYSelvezaJudge",
        "com.dorvira.alyac.engine.scan.AYPatternEngineNDK", "com.dorvira.alyac.engine.scan.file.AYFileScanNative",
        "com.dorvira.alyac.engine.scan.file.ScanNative", "com.dorvira.alyac.engine.scan.file.AYFilePatternScanEngine"})
public abstract class StartedApp {
    /** Starts MainActivity with the action name, as a shortcut starts a job. */
    protected static Activity open(String action) throws Exception {
        Activity main = Robolectric.buildActivity(Class.forName("com.dorvira.alyac.user_interface.MainActivity").asSubclass(Activity.class),
                new Intent().putExtra("non_activity_action_name", action)).setup().get();
        run(200);
        return main;
    }

    /** A page opened by its action name, as a shortcut opens it (MainActivity, then the sub page). */
    protected static SubPageActivity openPage(String actionName) {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity.startActivity(app, actionName, Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(main).getNextStartedActivity();
        while (!start.hasExtra("SUB_PAGE_FRAGMENT")) start = shadowOf(main).getNextStartedActivity();
        SubPageActivity screen = Robolectric.buildActivity(SubPageActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);  // the page is added after the screen's opening
        return screen;
    }

    /** The activity that this one started (within a minute of real time), as Android starts it. */
    protected static Activity next(Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 1200 && next == null; i++) {
            run(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** A finger's tap at the view's centre, sent through its window as a touch (down, then up). */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Where the view ends, down from its window's top. */
    protected static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    /** The height of the screen's content frame, which holds its page. */
    protected static int pageHeight(Activity page) {
        return page.findViewById(android.R.id.content).getHeight();
    }

    /** Lets the main looper run for this long, its clock in step with real time, while the app's background threads work. */
    protected static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs as run() does until the app's background work has brought this about, for at most a minute. */
    protected static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) run(20);
    }
}
