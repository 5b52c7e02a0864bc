/*
 * Debug screen for the app locker. It binds a switch, an interval field and three buttons from its
 * layout, fills them from AppLockerPreferences, and passes each action to AppLockManager.INSTANCE.
 * The switch reaches onLockerEnable through LockerSwitchListener, and each button reaches onClick,
 * which picks the handler by view id. onCreateView must run before any handler, because it assigns
 * switchEnable and scanIntervalInput.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.util.Objects;

import applocker2.AppLockManager;
import app.navigation.BasePageFragment;
import app.prefs.AppLockerPreferences;
import eu.davidea.flexibleadapter.FlexibleAdapter;

public class AppLockerTestFragment extends BasePageFragment implements View.OnClickListener {
    public SwitchCompatEx switchEnable;
    public EditText scanIntervalInput;

    public AppLockerTestFragment() {
        new FlexibleAdapter(Lists.newArrayList());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_app_locker_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_app_locker;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_change_scan_interval) {
            onClickChangeInterval();
            return;
        }
        if (view.getId() == R.id.button_reset) {
            onClickReset();
            return;
        }
        if (view.getId() == R.id.button_set_all_target) {
            onClickSetAllTarget();
        }
    }

    /**
     * Applies the typed interval. Empty or non-numeric text is ignored.
     */
    public void onClickChangeInterval() {
        long parseLong;
        try {
            // Long.parseLong accepts only an optional sign and decimal digits, so "30" gives 30,
            // while "30s" or a value beyond Long.MAX_VALUE throws and the interval stays
            // unchanged.
            parseLong = Long.parseLong(this.scanIntervalInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        AppLockManager appLockManager = AppLockManager.INSTANCE;
        appLockManager.changeScanInterval(Long.valueOf(parseLong));
    }

    public void onClickReset() {
        AppLockManager.INSTANCE.reset();
    }

    public void onClickSetAllTarget() {
        AppLockManager.INSTANCE.setAppLockAllTarget();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and requireNonNull fails here with a
        // NullPointerException rather than at the first findViewById.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Objects.requireNonNull(view);
        this.switchEnable = (SwitchCompatEx) view.findViewById(R.id.switch_app_locker_enable);
        this.scanIntervalInput = (EditText) view.findViewById(R.id.edit_text_scan_interval);
        view.findViewById(R.id.button_change_scan_interval).setOnClickListener(this);
        view.findViewById(R.id.button_reset).setOnClickListener(this);
        view.findViewById(R.id.button_set_all_target).setOnClickListener(this);
        // The listener is attached before the stored state is applied, so if setCheckedEx fires
        // it, onLockerEnable sees the same value as the preference and does nothing.
        this.switchEnable.setOnCheckedChangeListener(new LockerSwitchListener(this));
        SwitchCompatEx switchCompatEx = this.switchEnable;
        AppLockerPreferences prefs = AppLockerPreferences.INSTANCE;
        switchCompatEx.setCheckedEx(prefs.getAppLockerEnable());
        // The stored interval is shown as its decimal string, so an untouched field parses back to
        // the same number in onClickChangeInterval.
        this.scanIntervalInput.setText(String.valueOf(prefs.getScanIntervalTime()));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onLockerEnable(boolean isCheck) {
        AppLockerPreferences prefs = AppLockerPreferences.INSTANCE;
        // AppLockManager is called only when the requested state differs from the stored one, so
        // checking an already-enabled switch sends nothing.
        if (isCheck != prefs.getAppLockerEnable()) {
            AppLockManager.INSTANCE.appLockerEnable(isCheck);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * No custom event label is supplied: the label is an empty string and getParameter returns no
     * bundle.
     */
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }
}
