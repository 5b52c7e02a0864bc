package selveza;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.NotiSelvezaWarningDialog;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.SelvezaGeneratedDatabaseHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import antivirus.danger.SelvezaDetectedDialog;
import app.alrito.SelvezaDatabaseConfig;
import app.alrito.NotiSelvezaDetectedModel;
import app.core.EventBusHolder;
import app.dialog.CustomDialogBuilder;
import app.dialog.DialogInfo;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.page.ShowPageAction;
import app.pages.migration.PageSettingsMigrationTest;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A smishing message detected in a notification: its detail page opens with the danger icon in the danger colour;
 * its warning dialog, closed, hears no more of the dialogs' events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class SelvezaDetailsPageTest {
    @Test
    public void dangerousMessageOpensWithItsColouredIcon() throws Exception {
        EventBusHolder.setApplicationContext(RuntimeEnvironment.getApplication());
        NotiSelvezaDetectedModel detected = storedDetection();

        Class<?> opened = ((ShowPageAction) ActionType.ShowNotiSelvezaDetectedHistoryDetailsPage.getItem()).getFragmentClass();
        Fragment page = (Fragment) opened.getDeclaredConstructor().newInstance();
        Bundle arguments = new Bundle();
        arguments.putLong(SelvezaHistoryDetailsFragment.EXTRA_SELVEZA_MODEL_ID, detected.id);
        page.setArguments(arguments);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // shown, not yet resumed: resumed, the page also asks the app's smishing module (not started here) about the sender
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(host.isFinishing());
        assertEquals(host.getString(R.string.selveza_detail_danger_label), ((TextView) host.findViewById(R.id.text_view_title)).getText().toString());
        ShapedBackgroundIconView icon = host.findViewById(R.id.image_view_icon);
        assertEquals(host.getColor(R.color.selveza_danger), ((GradientDrawable) icon.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void closedWarningLeavesTheDialogBus() {
        NotiSelvezaDetectedModel detected = storedDetection();
        Bundle bundle = new Bundle();
        bundle.putLong(SelvezaDetectedDialog.EXTRA_SCAN_DETECTED_ID, detected.id);
        ParamMap request = new ParamMap(getClass());
        request.put(ParamKey.DialogBundleData, bundle);
        DialogInfo info = new CustomDialogBuilder(DialogType.SMISING_NOTI_WARNING)  // as DialogManager builds the warning
                .setBodyResId(R.layout.custom_dialog_content_noti_selveza_warning_message).setAutoDismiss(false)
                .setPositiveButtonTextId(R.string.selveza_warning_btn).setContentScrollAble(false).setClosable(true)
                .setEvent(new Event(EventType.RequestActivityDialog, request)).build();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        SelvezaDetectedDialog warning = new SelvezaDetectedDialog(host);
        warning.init(info);
        warning.show();
        warning.dismiss();
        assertFalse(EventBuses.buses.get(EventTarget.toDialog).isRegistered(warning));
        NotiSelvezaWarningDialog older = new NotiSelvezaWarningDialog(host);  // its other form
        older.init(info);
        older.show();
        older.dismiss();
        assertFalse(EventBuses.buses.get(EventTarget.toDialog).isRegistered(older));
    }

    /** A dangerous smishing message, stored as a new detection is. */
    private static NotiSelvezaDetectedModel storedDetection() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseConfig(new DatabaseConfig.Builder(SelvezaDatabaseConfig.class).build()).build());
        FlowManager.initModule(SelvezaGeneratedDatabaseHolder.class);
        NotiSelvezaDetectedModel detected = new NotiSelvezaDetectedModel();
        detected.time = 1_700_000_000_000L;
        detected.content = "Your parcel is held: http://short.example/x";
        detected.packageName = "com.example.messenger";
        detected.level = NotiSelvezaDetectedModel.LEVEL_DANGER;
        detected.reportStatus = NotiSelvezaDetectedModel.REPORT_NOT_REQUEST;
        detected.reportId = 0L;  // as a new detection is stored
        detected.reportDate = 0L;
        detected.save();
        return detected;
    }
}
