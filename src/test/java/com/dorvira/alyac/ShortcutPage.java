package com.dorvira.alyac;

import android.app.Application;
import android.content.Intent;

import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** For whole-app tests: a page opened by its action name, as a shortcut opens it (MainActivity, then the sub page). */
public final class ShortcutPage {
    private ShortcutPage() {
    }

    public static SubPageActivity open(String actionName) {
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
}
