package com.dorvira.alyac.ui;

import android.app.Activity;

/**
 * A screen of the application, named by the activity that shows it.
 */
public interface UiScreen {
    Class<? extends Activity> getActivityClass();
}
