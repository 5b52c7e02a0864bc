/*
 * Base fragment for the charging, saving and sleep battery pages. It uses one shared layout and
 * asks each subclass to build its settings presenter from the root view. Events are forwarded to
 * the presenter. onResume prepares BatteryFeatureManager's monitorables and binds the presenter,
 * and onPause releases them and unbinds, so monitoring runs only while the page is resumed.
 */
package app.battery3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.battery.BatteryModeFragment;
import app.battery2.BatteryModeSettingView;
import app.battery4.BatteryFeatureManager;
import app.navigation.BasePageFragment;
import app.navigation.FragmentClassRef;

@FragmentClassRef(BatteryModeFragment.class)
public abstract class BatteryModePage extends BasePageFragment
{
    /**
     * Null until onCreateView succeeds, so every use below checks for null first.
     */
    public BatteryModeSettingView presenter;

    public abstract BatteryModeSettingView createPresenter(View v);

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_page_battery_mode_preference;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class produced no view, no presenter is built and the later callbacks skip
        // it.
        if (root == null) {
            return null;
        }
        presenter = createPresenter(root);
        return root;
    }

    @Override
    public void onEvent(Event event)
    {
        super.onEvent(event);
        if (this.presenter != null) {
            this.presenter.onEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released after super.onPause, in the reverse order of onResume, which prepares after
        // super.onResume.
        BatteryFeatureManager.INSTANCE.getMonitorableHelper().releaseMonitorables();
        if (presenter != null) {
            presenter.onUnBind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BatteryFeatureManager.INSTANCE.getMonitorableHelper().prepareMonitorables();
        if (presenter != null) {
            presenter.onBind(this.getContext());
        }
    }

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

}
