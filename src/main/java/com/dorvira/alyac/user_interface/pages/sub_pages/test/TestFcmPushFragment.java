/*
 * Debug page whose buttons each run one test action: showing and copying device and push
 * identifiers, requesting a remote config fetch, passing locally built push messages to
 * PushMessageHandler, firing storage and image comparison test notifications, and editing a stored
 * test storage percentage. ButterKnife binds the percent field and every button handler when the
 * view is created, and onViewCreated then loads the stored percentage into the field. Most actions
 * are synchronous calls into app-wide singletons; the FCM installation ID is the exception and
 * arrives through a task listener.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.BasePageFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.dorvira.alyac.user_interface.extentions.controller.push.PushMessageHandler;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import callback.TaskCompleteListener;

import clipboard.ClipboardHelper;

import app.imagecompare.ImageComparisonController;

import statistics.StatisticsClient;

import app.scan3.EventType;

import app.imagecompare4.ImageComparisonPreferences;

public class TestFcmPushFragment extends BasePageFragment {

    /**
     * Set by the generated binding and set to null again on unbind, so it can be used only between
     * view creation and unbind.
     */
    @BindView(R.id.edit_text_storage_percent)
    EditText storagePercent;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding this view attaches every @OnClick handler and fills storagePercent; without it
        // no button responds and onViewCreated would fail on a null field.
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Each show button follows the same pattern: read one identifier, show it in a short toast and
     * put it on the clipboard so it can be pasted elsewhere.
     */
    @OnClick(R.id.button_show_fcm_token)
    public void onClickShowToken() {
        String token = FcmPushManager.INSTANCE.getToken();

        Toast.makeText(getContext(), token, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(token);
    }

    @OnClick(R.id.button_show_fcm_id)
    public void onClickShowFcmID() {
        // The installation ID is fetched asynchronously, so unlike the other show buttons nothing
        // is displayed here; the completed task goes to a TaskCompleteListener built with this
        // fragment.
        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(new TaskCompleteListener(this, 6));
    }

    @OnClick(R.id.button_show_android_id)
    public void onClickShowAndroidId() {
        String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        Toast.makeText(getContext(), androidId, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(androidId);
    }

    @OnClick(R.id.button_show_ad_id)
    public void onClickShowAdId() {
        String adid = StatisticsClient.INSTANCE.getAdId();

        Toast.makeText(getContext(), adid, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(adid);
    }

    @OnClick(R.id.button_show_push_client_id)
    public void onClickShowPushClientId() {
        String clientId = FcmPushManager.INSTANCE.getClientId();

        Toast.makeText(getContext(), clientId, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(clientId);
    }

    @OnClick(R.id.button_refresh_remote_config)
    public void onClickRefreshRemoteConfig() {
        // The push handler has no remote config type, so the fetch is requested directly.
        app.core2.AppConfig.INSTANCE.updateFirebaseRemoteConfig(null);
    }

    @OnClick(R.id.button_update_security_db)
    public void onClickUpdateSecurityDB() {
        // The message is built locally with only a push_type extra and passed straight to the
        // handler. This runs the handler's branch for that type without any delivery through FCM.
        // The two security DB buttons differ only in the PushType they use.
        Bundle extras = new Bundle();
        extras.putString("push_type", PushMessageHandler.PushType.DBUpdate.getPushType());
        RemoteMessage remoteMessage = new RemoteMessage(extras);

        new PushMessageHandler().handleMessage(getContext(), remoteMessage);
    }

    @OnClick(R.id.button_force_update_security_db)
    public void onClickForceUpdateSecurityDB() {
        Bundle extras = new Bundle();
        extras.putString("push_type", PushMessageHandler.PushType.DBUpdateForce.getPushType());
        RemoteMessage remoteMessage = new RemoteMessage(extras);

        new PushMessageHandler().handleMessage(getContext(), remoteMessage);
    }

    /**
     * This button and the storage button below both call testNotification and differ only in the
     * EventType they pass.
     */
    @OnClick(R.id.button_image_comparsion)
    public void onClickImageComparisonStorageNoti() {
        ImageComparisonController.INSTANCE.testNotification(EventType.USING_STORAGE_IMAGE_COMPARISON_ALARM);
    }

    @OnClick(R.id.button_image_comparsion_trigger)
    public void onClickImageComparisonStorageTrigger() {
        Toast.makeText(getContext(), "테스트 트리거 등록 완료 1분뒤 첫 실행 10분 주기로 실행", Toast.LENGTH_SHORT).show();
        // The first run is one minute from now and the period is ten minutes, both in
        // milliseconds: 60,000 is added to the current time and 600,000 is passed as the interval.
        ImageComparisonController.INSTANCE.registerImageComparisonAlarmTrigger(
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1),
                TimeUnit.MINUTES.toMillis(10));
    }

    @OnClick(R.id.button_storage_noti)
    public void onClickUsingStorageNoti() {
        ImageComparisonController.INSTANCE.testNotification(EventType.USING_STORAGE_ALARM);
    }

    @OnClick(R.id.button_storage_percent)
    public void onClickChangePercent() {
        int percent;
        // An empty, non-numeric or out-of-int-range entry makes parseInt throw, and the click is
        // then ignored, leaving both the stored value and the field text unchanged.
        try {
            percent = Integer.parseInt(storagePercent.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The value is clamped to 1..100 before it is stored, and the field is rewritten with the
        // stored value: 250 stores and shows 100, 0 or -5 store 1, and 42 stores 42. The rewrite
        // also normalizes input such as 007 to 7.
        if (percent > 100) {
            ImageComparisonPreferences.INSTANCE.setTestStoragePercent(100);
            storagePercent.setText(String.valueOf(100));

        } else if (percent < 1) {
            ImageComparisonPreferences.INSTANCE.setTestStoragePercent(1);
            storagePercent.setText(String.valueOf(1));
        } else {
            ImageComparisonPreferences.INSTANCE.setTestStoragePercent(percent);
            storagePercent.setText(String.valueOf(percent));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No page events are handled, no event parameters are supplied, and the custom label is empty
     * for every event.
     */
    @Override
    public void onEvent(Event event) {

    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public void onViewCreated(@NonNull View layout, @Nullable Bundle layoutData) {
        super.onViewCreated(layout, layoutData);
        // Runs after onCreateView has bound the field, so the stored percentage reappears each
        // time the view is recreated.
        storagePercent.setText(String.valueOf(ImageComparisonPreferences.INSTANCE.getTestStoragePercent()));
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id the generated binding looks up, or the binding throws
        // while the view is created.
        return R.layout.test_fragment_fcm_push_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_fcm;
    }
}
