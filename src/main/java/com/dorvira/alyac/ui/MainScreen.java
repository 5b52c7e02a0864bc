package com.dorvira.alyac.ui;

import android.app.Activity;

import com.dorvira.alyac.user_interface.MainActivity;

/**
 * The main screen.
 */
public class MainScreen implements UiScreen {
    @Override
    public Class<? extends Activity> getActivityClass() {
        return MainActivity.class;
    }
}
