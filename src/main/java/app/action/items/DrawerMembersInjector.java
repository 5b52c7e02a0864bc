/*
 * Despite its name, this injector targets ScreenCoverAccessibilityAction, writing that action's
 * context field. It fetches a value from scanListenerProvider and casts it to Context on each
 * injection.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DrawerMembersInjector implements MembersInjector {
    public final Provider scanListenerProvider;

    public DrawerMembersInjector(Provider provider) {
        this.scanListenerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new DrawerMembersInjector(provider);
    }

    public static void injectMContext(ScreenCoverAccessibilityAction screenCoverAccessibilityAction, Context context) {
        screenCoverAccessibilityAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // A non-ScreenCoverAccessibilityAction argument fails here with ClassCastException.
        injectMembers((ScreenCoverAccessibilityAction) obj);
    }

    public void injectMembers(ScreenCoverAccessibilityAction screenCoverAccessibilityAction) {
        injectMContext(screenCoverAccessibilityAction, (Context) this.scanListenerProvider.get());
    }
}
