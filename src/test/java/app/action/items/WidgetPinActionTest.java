package app.action.items;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.AlyacWidget;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.event.EventType;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR widget: RegisterWidgetIcon tells the user when the launcher can't pin widgets and asks a launcher that
 * can; once the launcher places AlyacWidget, AppSettings.existWidget is set, and a tap on the placed widget opens
 * the QR camera deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class WidgetPinActionTest {
    @Test
    public void pinRequestThenPlacedWidgetOpensTheQrCamera() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        AppSettings.INSTANCE.setExistWidget(false);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        ShadowToast.reset();

        widgets.setRequestPinAppWidgetSupported(false);
        ActionType.RegisterWidgetIcon.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(WidgetPinActionTest.class)));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.qshing_not_supported_from_launcher), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        widgets.setRequestPinAppWidgetSupported(true);
        ActionType.RegisterWidgetIcon.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(WidgetPinActionTest.class)));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(AppSettings.INSTANCE.getExistWidget());

        // the launcher places the widget: its first instance enables the provider, then it is updated
        new AlyacWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertTrue(AppSettings.INSTANCE.getExistWidget());
        int id = widgets.createWidget(AlyacWidget.class, R.layout.widget_layout);

        widgets.getViewFor(id).findViewById(R.id.ll_widget_root).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(AlyacWidget.QSHING_DEEPLINK_URI), open.getData());
        AppSettings.INSTANCE.setExistWidget(false);
    }
}
