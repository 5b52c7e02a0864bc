/*
 * Connects TestCurrentInfoFragment to its layout. Three switches are stored into the fragment and
 * each is given a checked-change listener, six display views are stored as fields, and four
 * buttons get click listeners. unbind clears the fragment's fields and detaches every listener. It
 * may run only once, since it throws when target is already null.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;




public class TestCurrentInfoFragment_ViewBinding implements Unbinder {
    public TestCurrentInfoFragment target;

    /**
     * Kept apart from the fragment's own fields so unbind can detach listeners from the exact view
     * objects found here.
     */
    public View viewAnimationOnOff;
    public View viewDeviceFont;
    public View viewLogAble;
    public View viewRefresh;
    public View viewAppRemoveWhiteList;
    public View viewShowProgressDialog;
    public View viewKisaTest;

    @UiThread
    public TestCurrentInfoFragment_ViewBinding(final TestCurrentInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler because the same view fills the
        // field and carries the listener. The text appears in the exception thrown when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.switch_animation_on_off, "field 'mAnimationOnOff' and method 'onAnimationOnOff'");
        // castView throws when the view is not a SwitchCompatEx. The CompoundButton cast below
        // relies on SwitchCompatEx being a CompoundButton.
        target.mAnimationOnOff = Utils.castView(view, R.id.switch_animation_on_off, "field 'mAnimationOnOff'", SwitchCompatEx.class);
        // A checked-change listener runs on every change of the checked state, including
        // setChecked calls made in code, unlike the click listeners used for the buttons below.
        viewAnimationOnOff = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new AnimationOnOffCheckListener(target));

        view = Utils.findRequiredView(source, R.id.switch_ignore_custom_font, "field 'mDeviceFont' and method 'onDeviceFont'");
        target.mDeviceFont = Utils.castView(view, R.id.switch_ignore_custom_font, "field 'mDeviceFont'", SwitchCompatEx.class);
        viewDeviceFont = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new DeviceFontCheckListener(target));

        view = Utils.findRequiredView(source, R.id.switch_log_able, "field 'mLogAble' and method 'onIgnoreLog'");
        target.mLogAble = Utils.castView(view, R.id.switch_log_able, "field 'mLogAble'", SwitchCompatEx.class);
        viewLogAble = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new LogAbleCheckListener(target));

        // These six views receive no listener and are just stored into the fragment.
        target.mEtc = Utils.findRequiredViewAsType(source, R.id.text_view_etc, "field 'mEtc'", TextView.class);
        target.mEtc2 = Utils.findRequiredViewAsType(source, R.id.text_view_etc2, "field 'mEtc2'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextViewAppStoreInfo = Utils.findRequiredViewAsType(source, R.id.text_view_app_store_info, "field 'mTextViewAppStoreInfo'", TextView.class);
        target.mTextViewDeviceID = Utils.findRequiredViewAsType(source, R.id.text_view_device_id, "field 'mTextViewDeviceID'", TextView.class);
        target.mTextViewLicenseInfo = Utils.findRequiredViewAsType(source, R.id.text_view_license_info, "field 'mTextViewLicenseInfo'", TextView.class);

        view = Utils.findRequiredView(source, R.id.button_refresh, "method 'onRefreshButton'");
        viewRefresh = view;
        view.setOnClickListener(new RefreshButtonClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_update_app_remove_white_list, "method 'onAppRemoveWhiteListUpdateButton'");
        viewAppRemoveWhiteList = view;
        view.setOnClickListener(new AppRemoveWhiteListClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_show_progress_dialog, "method 'showProgressDialog'");
        viewShowProgressDialog = view;
        view.setOnClickListener(new ProgressDialogClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_kisa_test_no_interval, "method 'sendKisaDataTest'");
        viewKisaTest = view;
        view.setOnClickListener(new KisaTestClickListener(target));
    }

    @CallSuper
    @Override
    public void unbind() {
        TestCurrentInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before any clearing step makes a repeated unbind fail at the
        // check above instead of writing null fields twice.
        this.target = null;

        // Nulling the fragment's fields releases its references to this layout's views.
        target.mAnimationOnOff = null;
        target.mDeviceFont = null;
        target.mLogAble = null;
        target.mEtc = null;
        target.mEtc2 = null;
        target.mRecyclerView = null;
        target.mTextViewAppStoreInfo = null;
        target.mTextViewDeviceID = null;
        target.mTextViewLicenseInfo = null;

        ((CompoundButton) viewAnimationOnOff).setOnCheckedChangeListener(null);
        viewAnimationOnOff = null;
        ((CompoundButton) viewDeviceFont).setOnCheckedChangeListener(null);
        viewDeviceFont = null;
        ((CompoundButton) viewLogAble).setOnCheckedChangeListener(null);
        viewLogAble = null;
        // The four buttons lose their click listeners the same way the switches lost their
        // checked-change listeners, so no tap after unbind reaches the fragment.
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewAppRemoveWhiteList.setOnClickListener(null);
        viewAppRemoveWhiteList = null;
        viewShowProgressDialog.setOnClickListener(null);
        viewShowProgressDialog = null;
        viewKisaTest.setOnClickListener(null);
        viewKisaTest = null;
    }
}
