package app.analytics2;

import android.content.Context;

public final class AppNotifier_MembersInjector implements eh0.b_2 {
    public final yk0.a_2 contextProvider;

    public AppNotifier_MembersInjector(yk0.a_2 contextProvider) {

        this.contextProvider = contextProvider;

    }

    public static eh0.b_2 create(yk0.a_2 contextProvider) {

        return new AppNotifier_MembersInjector(contextProvider);

    }

    /**
     * Writes the package-visible field directly. AppNotifier.initialize relies on it being set
     * before its other steps.
     */
    public static void injectMContext(AppNotifier instance, Context mContext) {

        instance.mContext = mContext;

    }

    @Override
    public void injectMembers(Object instance) {

        // The cast makes any argument that is not an AppNotifier throw ClassCastException.
        injectMembers((AppNotifier) instance);

    }

    public void injectMembers(AppNotifier instance) {

        injectMContext(instance, (Context) contextProvider.get());

    }
}
