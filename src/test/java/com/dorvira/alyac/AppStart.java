package com.dorvira.alyac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app under Robolectric as a launcher would, MainApplication, SplashActivity,
 * then each activity that the one before starts; with -Daction=NAME, MainActivity is started with
 * non_activity_action_name=NAME, as a shortcut starts a job. Prints the texts on each screen and saves a
 * screenshot of the last one in target/screenshots/. The classes that load the app's native libraries (not in
 * the tree) are instrumented, so their loadLibrary does nothing and their native methods answer null, 0 or false.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends StartedApp {
    /** Installs the manifest's content providers (startup, Firebase) before Application.onCreate, as Android does. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // A device has an Android ID (the app's HTTP client hashes it); Robolectric's settings start empty.
            ClassLoader loader = sandbox.getRobolectricClassLoader();
            loader.loadClass("android.provider.Settings$Secure")
                    .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String.class, String.class)
                    .invoke(null, null, "android_id", "5e1f0c2a9b3d4e67");
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    private static final String SPLASH = "com.dorvira.alyac.user_interface.SplashActivity";
    private static final String MAIN = "com.dorvira.alyac.user_interface.MainActivity";

    @Test
    public void start() throws Exception {
        String action = System.getProperty("action", "");
        // the device's shared storage, as every device has one (Environment.isExternalStorageManager asks for it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
        // the app's install record, as every device keeps one (here installed from a file: no installer)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo("com.dorvira.alyac", null, null);
        Activity activity = follow(launch(new Intent().setClassName("com.dorvira.alyac", SPLASH)));
        if (!action.isEmpty() && !action.startsWith("$")) {
            activity = follow(launch(new Intent().setClassName("com.dorvira.alyac", MAIN)
                    .putExtra("non_activity_action_name", action)));
        }
        for (android.app.Notification notification : shadowOf((android.app.NotificationManager)
                activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("== notification " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        screenshot(activity, action.isEmpty() || action.startsWith("$") ? "start" : action);
    }

    /** Starts the activity of the intent and lets its main looper run. */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        print(controller.get());
        return controller.get();
    }

    /** Goes on to each activity that the current one starts, as Android would (waiting up to 60 s of real time,
     *  as the splash starts the next one from a background thread). */
    private static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            for (long end = System.currentTimeMillis() + 60000; next == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                printDialog(activity);
                return activity;
            }
            activity = launch(next);
        }
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView());
    }

    /** The texts of a dialog that the last screen shows over itself. */
    private static void printDialog(Activity activity) {
        android.app.Dialog dialog = dialogOver(activity);
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView());
        }
    }

    /** The latest dialog, if it shows over this activity. */
    private static android.app.Dialog dialogOver(Activity activity) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context context = dialog == null ? null : dialog.getContext();
        while (context instanceof android.content.ContextWrapper && context != activity) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == activity && dialog.isShowing() ? dialog : null;
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        android.app.Dialog dialog = dialogOver(activity);
        if (dialog != null) {  // the dialog over the screen, as a device shows it
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
