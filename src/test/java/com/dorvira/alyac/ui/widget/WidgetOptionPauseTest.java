package com.dorvira.alyac.ui.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The option page that the launcher opens to configure a new widget keeps that widget through a pause (a dialog over
 * it) and through leaving and returning: its preview shows, and accepting stores and returns under its id.
 */
@Config(instrumentedPackages = "com.dorvira.alyac.ui.widget.WidgetOptionPauseTest.ownSandbox")  // a config of its own (no such class)
public class WidgetOptionPauseTest extends StartedApp {
    @Test
    public void pausedPageKeepsItsWidget() {
        Application app = RuntimeEnvironment.getApplication();
        AYApp.getInstance().getSettings().getInitialSetupDone().set(true);  // the app's first start done
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();  // the 4x1 widget, as the manifest installs it
        provider.provider = new ComponentName(app, Widget4x1Type.class);
        shadowOf(widgets).addInstalledProvider(provider);
        widgets.bindAppWidgetIdIfAllowed(7, provider.provider);  // placed by the launcher, which then opens its option page
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        ActivityController<WidgetOptionActivity> page = Robolectric.buildActivity(WidgetOptionActivity.class, configure).setup();

        page.pause().resume();  // a dialog over the page
        page.pause().stop().restart().start().resume();  // left and returned to
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.Widget4x1WhitePreview).getVisibility());
        tap(page.get().findViewById(R.id.widget_option_accept));
        assertEquals(7, shadowOf(page.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(app.getSharedPreferences("ALYacWidget", 0).contains("WidgetAlpha_7"));
    }
}
