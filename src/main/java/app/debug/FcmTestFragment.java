/*
 * Debug screen whose buttons reveal push and device identifiers, request a remote config refresh,
 * run the security DB update flows, and test the image-comparison storage notifications.
 * onCreateView binds every button to this fragment, and onClick routes each view id to one
 * handler. Identifier handlers show the value in a short toast and copy it to the clipboard. The
 * DB update handlers build a push message by hand and feed it through the regular push handler.
 * The storage percent field is filled from preferences in onViewCreated and written back, clamped,
 * by onClickChangePercent.
 */
package app.debug;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.dorvira.alyac.user_interface.extentions.controller.push.PushMessageHandler;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import clipboard.ClipboardHelper;
import app.imagecompare4.ImageComparisonPreferences;
import app.scan3.EventType;
import app.imagecompare.ImageComparisonController;
import app.ui2.ListenerAdapter;
import app.navigation.BasePageFragment;
import app.core2.AppConfig;
import statistics.StatisticsClient;

public class FcmTestFragment extends BasePageFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView and read by onViewCreated and onClickChangePercent, so it holds a
     * view only once the fragment's view exists.
     */
    public EditText storagePercentInput;

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_fcm_push_layout;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_fcm;
    }

    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.button_show_fcm_token) {
            onClickShowToken();
        } else if (paramView.getId() == R.id.button_show_fcm_id) {
            onClickShowFcmID();
        } else if (paramView.getId() == R.id.button_show_android_id) {
            onClickShowAndroidId();
        } else if (paramView.getId() == R.id.button_show_ad_id) {
            onClickShowAdId();
        } else if (paramView.getId() == R.id.button_show_push_client_id) {
            onClickShowPushClientId();
        } else if (paramView.getId() == R.id.button_refresh_remote_config) {
            onClickRefreshRemoteConfig();
        } else if (paramView.getId() == R.id.button_update_security_db) {
            onClickUpdateSecurityDB();
        } else if (paramView.getId() == R.id.button_force_update_security_db) {
            onClickForceUpdateSecurityDB();
        } else if (paramView.getId() == R.id.button_image_comparsion) {
            onClickImageComparisonStorageNoti();
        } else if (paramView.getId() == R.id.button_storage_noti) {
            onClickUsingStorageNoti();
        } else if (paramView.getId() == R.id.button_storage_percent) {
            onClickChangePercent();
        } else if (paramView.getId() == R.id.button_image_comparsion_trigger) {
            onClickImageComparisonStorageTrigger();
        }
    }

    // Clamps the test storage percentage to the range 1..100.
    public void onClickChangePercent() {
        // Empty or non-numeric text is ignored. Other values are clamped: 150 is
        // stored as 100, 0 as 1, and 42 stays 42. The field is rewritten to show the stored value.
        int i;
        try {
            i = Integer.parseInt(storagePercentInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (i > 100) {
            ImageComparisonPreferences.INSTANCE.setTestStoragePercent(100);
            storagePercentInput.setText(String.valueOf(100));
        } else if (i < 1) {
            ImageComparisonPreferences.INSTANCE.setTestStoragePercent(1);
            storagePercentInput.setText(String.valueOf(1));
        } else {
            ImageComparisonPreferences.INSTANCE.setTestStoragePercent(i);
            storagePercentInput.setText(String.valueOf(i));
        }
    }

    /**
     * The message carries only push_type, set to the forced DB update type, and goes through
     * PushMessageHandler as an incoming push would; getContext() is passed on without a check.
     */
    public void onClickForceUpdateSecurityDB() {
        Bundle bundle = new Bundle();
        bundle.putString("push_type", PushMessageHandler.PushType.DBUpdateForce.getPushType());
        RemoteMessage remoteMessage = new RemoteMessage(bundle);
        new PushMessageHandler().handleMessage(getContext(), remoteMessage);
    }

    public void onClickImageComparisonStorageNoti() {
        // Shows the test notification for the image-comparison storage event right away.
        ImageComparisonController.INSTANCE.testNotification(EventType.USING_STORAGE_IMAGE_COMPARISON_ALARM);
    }

    public void onClickImageComparisonStorageTrigger() {
        Toast.makeText(getContext(), "테스트 트리거 등록 완료 1분뒤 첫 실행 10분 주기로 실행", Toast.LENGTH_SHORT).show();
        // The first run is one minute from now (60,000 ms) and it repeats every ten minutes
        // (600,000 ms), matching what the toast tells the tester.
        ImageComparisonController.INSTANCE.registerImageComparisonAlarmTrigger(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1L), TimeUnit.MINUTES.toMillis(10L));
    }

    public void onClickRefreshRemoteConfig() {
        AppConfig.INSTANCE.updateFirebaseRemoteConfig(null);
        // The toast appears as soon as the call returns and says nothing about whether the fetch
        // succeeded.
        Toast.makeText(getContext(), "Remote Config fetch를 요청했습니다.", Toast.LENGTH_SHORT).show();
    }

    public void onClickShowAdId() {
        // The same show-then-copy pattern is used for the Android id, push client id and token
        // handlers below.
        String adID = StatisticsClient.INSTANCE.getAdId();
        Toast.makeText(getContext(), adID, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(adID);
    }

    public void onClickShowAndroidId() {
        // Reads the secure setting by its literal key "android_id".
        String androidID = Settings.Secure.getString(getContext().getContentResolver(), "android_id");
        Toast.makeText(getContext(), androidID, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(androidID);
    }

    public void onClickShowFcmID() {
        // The installation id arrives asynchronously, so the completion listener handles the
        // result instead of this method.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new ListenerAdapter(this, 6));
    }

    public void onClickShowPushClientId() {
        String clientID = FcmPushManager.INSTANCE.getClientId();
        Toast.makeText(getContext(), clientID, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(clientID);
    }

    public void onClickShowToken() {
        String token = FcmPushManager.INSTANCE.getToken();
        Toast.makeText(getContext(), token, Toast.LENGTH_SHORT).show();
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(token);
    }

    public void onClickUpdateSecurityDB() {
        Bundle bundle = new Bundle();
        // Same as the forced variant above, but with the regular DB update push type.
        bundle.putString("push_type", PushMessageHandler.PushType.DBUpdate.getPushType());
        RemoteMessage remoteMessage = new RemoteMessage(bundle);
        new PushMessageHandler().handleMessage(getContext(), remoteMessage);
    }

    public void onClickUsingStorageNoti() {
        // Same as the image-comparison test notification, but for the general storage event type.
        ImageComparisonController.INSTANCE.testNotification(EventType.USING_STORAGE_ALARM);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View content = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        // Fails fast if the base class produced no view, before any lookup runs on it.
        View contentView = Objects.requireNonNull(content);
        // Must be assigned here because onViewCreated writes into this field right after
        // onCreateView returns.
        storagePercentInput = contentView.findViewById(R.id.edit_text_storage_percent);
        contentView.findViewById(R.id.button_show_fcm_token).setOnClickListener(this);
        contentView.findViewById(R.id.button_show_fcm_id).setOnClickListener(this);
        contentView.findViewById(R.id.button_show_android_id).setOnClickListener(this);
        contentView.findViewById(R.id.button_show_ad_id).setOnClickListener(this);
        contentView.findViewById(R.id.button_show_push_client_id).setOnClickListener(this);
        contentView.findViewById(R.id.button_refresh_remote_config).setOnClickListener(this);
        contentView.findViewById(R.id.button_update_security_db).setOnClickListener(this);
        contentView.findViewById(R.id.button_force_update_security_db).setOnClickListener(this);
        contentView.findViewById(R.id.button_image_comparsion).setOnClickListener(this);
        contentView.findViewById(R.id.button_storage_noti).setOnClickListener(this);
        contentView.findViewById(R.id.button_storage_percent).setOnClickListener(this);
        contentView.findViewById(R.id.button_image_comparsion_trigger).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onEvent(Event paramEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the stored percentage before the tester edits it; this depends on
        // storagePercentInput having been set in onCreateView, which runs earlier in the
        // lifecycle.
        storagePercentInput.setText(String.valueOf(ImageComparisonPreferences.INSTANCE.getTestStoragePercent()));
    }
}
