package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Injector for HideFloatingViewAction. It sets the context field from scanListenerProvider.get(),
 * cast to Context.
 */
public final class HideFloatingViewMembersInjector implements b_2 {
    public final a_2 scanListenerProvider;

    public HideFloatingViewMembersInjector(a_2 provider) {
        this.scanListenerProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new HideFloatingViewMembersInjector(provider);
    }

    public static void injectMContext(HideFloatingViewAction hideFloatingViewAction, Context context) {
        hideFloatingViewAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Any other object type throws ClassCastException here.
        injectMembers((HideFloatingViewAction) obj);
    }

    public void injectMembers(HideFloatingViewAction hideFloatingViewAction) {
        injectMContext(hideFloatingViewAction, (Context) this.scanListenerProvider.get());
    }
}
