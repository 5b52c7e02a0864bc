package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Targets ScreenCoverAccessibilityAction, not a drawer action. It sets that action's context field
 * from scanListenerProvider.get(), cast to Context.
 */
public final class DrawerMembersInjector implements b_2 {
    public final a_2 scanListenerProvider;

    public DrawerMembersInjector(a_2 provider) {
        this.scanListenerProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new DrawerMembersInjector(provider);
    }

    public static void injectMContext(ScreenCoverAccessibilityAction screenCoverAccessibilityAction, Context context) {
        screenCoverAccessibilityAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Throws ClassCastException for anything other than ScreenCoverAccessibilityAction.
        injectMembers((ScreenCoverAccessibilityAction) obj);
    }

    public void injectMembers(ScreenCoverAccessibilityAction screenCoverAccessibilityAction) {
        injectMContext(screenCoverAccessibilityAction, (Context) this.scanListenerProvider.get());
    }
}
