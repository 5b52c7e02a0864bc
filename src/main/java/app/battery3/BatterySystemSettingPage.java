/*
 * Shows battery system settings through a BatterySystemSettingView presenter created in
 * onCreateView. Each resume checks the battery-mode permission status. At Warning or worse, the
 * page posts a PopBackStackTask to remove itself. Otherwise it prepares BatteryFeatureManager's
 * monitorables and binds the presenter, and onPause releases them and unbinds.
 */
package app.battery3;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.battery.BatteryModeFragment;
import app.battery4.BatteryFeatureManager;
import app.navigation.BasePageFragment;
import app.navigation.FragmentClassRef;
import battery.settings.BatterySystemSettingView;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

@FragmentClassRef(BatteryModeFragment.class)
public class BatterySystemSettingPage extends BasePageFragment
{
    public BatterySystemSettingView presenter;

    public BatterySystemSettingPage()
    {
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.battery_system_setting_layout;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId()
    {
        return R.string.battery_system_setting_title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Built on the root view set up by super.onCreateView, and that same view is returned.
        presenter = new BatterySystemSettingView(this.getContext(), getRootView());
        return getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event)
    {
        super.onEvent(event);
        if (presenter != null) {
            presenter.onEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BatteryFeatureManager.INSTANCE.getMonitorableHelper().releaseMonitorables();
        // Requires onCreateView to have set presenter, since it is called here without a null
        // check.
        presenter.onUnbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handler() uses the current thread's Looper, so the pop runs after onResume returns
        // rather than inside the lifecycle callback.
        if (PermissionCheckItem.BatteryModePermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            Handler h = new Handler();
            h.post(new PopBackStackTask(this));
        } else {
            BatteryFeatureManager.INSTANCE.getMonitorableHelper().prepareMonitorables();
            presenter.onBind();
        }
    }
}
