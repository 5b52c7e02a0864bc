/*
 * Debug page for the app locker. It shows the stored enable flag and scan interval from
 * AppLockerPreferences and passes switch and button actions to AppLockManager. Views are bound in
 * onCreateView, so the handlers run only after the switch and the edit text are set.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.google.common.collect.Lists;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import applocker2.AppLockManager;

import app.prefs.AppLockerPreferences;

import java.lang.annotation.Annotation;

public class TestAppLockerFragment extends BasePageFragment {

    @BindView(R.id.switch_app_locker_enable)
    SwitchCompatEx mAppLockerEnable;
    @BindView(R.id.edit_text_scan_interval)
    EditText mEditText;

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_app_locker;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_app_locker_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        // The switch and the text field start from the stored preference values; an interval of 30
        // is shown as the text 30.
        mAppLockerEnable.setCheckedEx(AppLockerPreferences.INSTANCE.getAppLockerEnable());
        mEditText.setText(String.valueOf(AppLockerPreferences.INSTANCE.getScanIntervalTime()));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnCheckedChanged(R.id.switch_app_locker_enable)
    public void onLockerEnable(boolean isChecked) {
        if (isChecked != AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
            AppLockManager.INSTANCE.appLockerEnable(isChecked);
        }
    }

    @OnClick(R.id.button_set_all_target)
    public void onClickSetAllTarget() {
        AppLockManager.INSTANCE.setAppLockAllTarget();
    }

    @OnClick(R.id.button_change_scan_interval)
    public void onClickChangeInterval() {
        // Empty or non-numeric text is ignored.
        long interval;
        try {
            // Long.valueOf accepts a leading sign, so text such as -5 is passed on as -5; only
            // text that fails to parse returns early.
            interval = Long.valueOf(mEditText.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        AppLockManager.INSTANCE.changeScanInterval(interval);
    }

    @OnClick(R.id.button_reset)
    public void onClickReset() {
        AppLockManager.INSTANCE.reset();
    }

    public TestAppLockerFragment() {
        new FlexibleAdapter(Lists.newArrayList());
    }

}
