/*
 * Generated ButterKnife binding for TestFcmPushFragment. The constructor looks up the percent
 * field and the twelve buttons in the inflated view and gives each button a listener built with
 * the fragment, and unbind reverses all of it. Each button is kept in a field only so that unbind
 * can detach its listener later. The constructor must run on the UI thread against a view that
 * contains every id, and unbind may be called only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestFcmPushFragment_ViewBinding implements Unbinder {
    /**
     * Fragment the listeners were built with; it becomes null on unbind and marks that the
     * bindings were already cleared.
     */
    public TestFcmPushFragment target;

    public View buttonShowFcmToken;

    public View buttonShowFcmId;

    public View buttonShowAndroidId;

    public View buttonShowAdId;

    public View buttonShowPushClientId;

    public View buttonRefreshRemoteConfig;

    public View buttonUpdateSecurityDb;

    public View buttonForceUpdateSecurityDb;

    public View buttonImageComparison;

    public View buttonStorageNoti;

    public View buttonStoragePercent;

    public View buttonImageComparisonTrigger;

    @UiThread
    public TestFcmPushFragment_ViewBinding(TestFcmPushFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent, and the
        // description string names the field or method in that error. findRequiredViewAsType also
        // checks that the view is an EditText.
        target.storagePercent = Utils.findRequiredViewAsType(source, R.id.edit_text_storage_percent, "field 'storagePercent'", EditText.class);
        // The local view is reused for each lookup; the field assignment is what keeps a handle
        // for unbind.
        view = Utils.findRequiredView(source, R.id.button_show_fcm_token, "method 'onClickShowToken'");
        buttonShowFcmToken = view;
        view.setOnClickListener(new ShowTokenClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_show_fcm_id, "method 'onClickShowFcmID'");
        buttonShowFcmId = view;
        view.setOnClickListener(new ShowFcmIdClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_show_android_id, "method 'onClickShowAndroidId'");
        buttonShowAndroidId = view;
        view.setOnClickListener(new ShowAndroidIdClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_show_ad_id, "method 'onClickShowAdId'");
        buttonShowAdId = view;
        view.setOnClickListener(new ShowAdIdClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_show_push_client_id, "method 'onClickShowPushClientId'");
        buttonShowPushClientId = view;
        view.setOnClickListener(new ShowPushClientIdClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_refresh_remote_config, "method 'onClickRefreshRemoteConfig'");
        buttonRefreshRemoteConfig = view;
        view.setOnClickListener(new RefreshRemoteConfigClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_update_security_db, "method 'onClickUpdateSecurityDB'");
        buttonUpdateSecurityDb = view;
        view.setOnClickListener(new UpdateSecurityDbClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_force_update_security_db, "method 'onClickForceUpdateSecurityDB'");
        buttonForceUpdateSecurityDb = view;
        view.setOnClickListener(new ForceUpdateSecurityDbClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_image_comparsion, "method 'onClickImageComparisonStorageNoti'");
        buttonImageComparison = view;
        view.setOnClickListener(new ImageComparisonClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_storage_noti, "method 'onClickUsingStorageNoti'");
        buttonStorageNoti = view;
        view.setOnClickListener(new UsingStorageNotiClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_storage_percent, "method 'onClickChangePercent'");
        buttonStoragePercent = view;
        view.setOnClickListener(new ChangePercentClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_image_comparsion_trigger, "method 'onClickImageComparisonStorageTrigger'");
        buttonImageComparisonTrigger = view;
        view.setOnClickListener(new ImageComparisonTriggerClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TestFcmPushFragment target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, then the fragment field and every button listener, so after
        // unbind the views no longer hold listeners that reference the fragment.
        this.target = null;
        target.storagePercent = null;
        buttonShowFcmToken.setOnClickListener(null);
        buttonShowFcmToken = null;
        buttonShowFcmId.setOnClickListener(null);
        buttonShowFcmId = null;
        buttonShowAndroidId.setOnClickListener(null);
        buttonShowAndroidId = null;
        buttonShowAdId.setOnClickListener(null);
        buttonShowAdId = null;
        buttonShowPushClientId.setOnClickListener(null);
        buttonShowPushClientId = null;
        buttonRefreshRemoteConfig.setOnClickListener(null);
        buttonRefreshRemoteConfig = null;
        buttonUpdateSecurityDb.setOnClickListener(null);
        buttonUpdateSecurityDb = null;
        buttonForceUpdateSecurityDb.setOnClickListener(null);
        buttonForceUpdateSecurityDb = null;
        buttonImageComparison.setOnClickListener(null);
        buttonImageComparison = null;
        buttonStorageNoti.setOnClickListener(null);
        buttonStorageNoti = null;
        buttonStoragePercent.setOnClickListener(null);
        buttonStoragePercent = null;
        buttonImageComparisonTrigger.setOnClickListener(null);
        buttonImageComparisonTrigger = null;
    }
}
