/*
 * Dagger members injector for the InstalledAppManager singleton. It holds a context provider and,
 * on injectMembers, writes the provided Context into the manager's package-private mContext field.
 */
package app.management.task;

import android.content.Context;

public final class InstalledAppManagerInjector implements dagger.MembersInjector {

    public final javax.inject.Provider contextProvider;

    public InstalledAppManagerInjector(javax.inject.Provider contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {

        return new InstalledAppManagerInjector(provider);
    }

    public static void injectMContext(InstalledAppManager instance, Context context) {

        instance.mContext = context;
    }

    @Override
    public void injectMembers(Object instance) {

        // Casts unconditionally, so passing any other type throws ClassCastException.
        injectMembers((InstalledAppManager)instance);
    }

    public void injectMembers(InstalledAppManager instanceToInject) {

        injectMContext(instanceToInject, (Context)this.contextProvider.get());
    }
}
