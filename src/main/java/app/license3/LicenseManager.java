/*
 * Singleton entry point for license tasks: once the component has injected mContext, initialize
 * builds the LicenseTaskProvider, and checkLicenseExpire starts the expiry check by its registry
 * key.
 */
package app.license3;

import android.content.Context;

import app.event.ParamMap;
import app.di3.ComponentHolder;
import app.di3.TaskRegistry;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.TaskProvider;

public enum LicenseManager implements Initializable, HasTaskProvider {

    INSTANCE;

    Context mContext;


    private TaskProvider mTaskProvider;

    public void checkLicenseExpire() {
        TaskRegistry.License.getBackgroundTask("LICENSE_EXPIRED_CHECK").start(new ParamMap(LicenseManager.class));
    }

    @Override
    public TaskProvider getTaskProvider() {
        return mTaskProvider;
    }

    @Override
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        // Must follow the inject call, since the provider hands mContext to every task it creates.
        mTaskProvider = new LicenseTaskProvider(this);
    }
}
