package app.management.task;

import android.content.Context;

/**
 * Sets InstalledAppManager.mContext from contextProvider; initialize() relies on this happening
 * before AppManager.init.
 */
public final class InstalledAppManagerInjector implements eh0.b_2 {

    public final yk0.a_2 contextProvider;

    public InstalledAppManagerInjector(yk0.a_2 contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static eh0.b_2 create(yk0.a_2 provider) {

        return new InstalledAppManagerInjector(provider);
    }

    public static void injectMContext(InstalledAppManager instance, Context context) {

        instance.mContext = context;
    }

    @Override
    public void injectMembers(Object instance) {

        // Any other type throws ClassCastException.
        injectMembers((InstalledAppManager)instance);
    }

    public void injectMembers(InstalledAppManager instanceToInject) {

        injectMContext(instanceToInject, (Context)this.contextProvider.get());
    }
}
