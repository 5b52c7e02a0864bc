package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes HideFloatingViewAction's context field from scanListenerProvider, casting each fetched
 * value to Context. The generic overload casts its argument first, so any other target type throws
 * ClassCastException.
 */
public final class HideFloatingViewMembersInjector implements MembersInjector {
    public final Provider scanListenerProvider;

    public HideFloatingViewMembersInjector(Provider provider) {
        this.scanListenerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new HideFloatingViewMembersInjector(provider);
    }

    public static void injectMContext(HideFloatingViewAction hideFloatingViewAction, Context context) {
        hideFloatingViewAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((HideFloatingViewAction) obj);
    }

    public void injectMembers(HideFloatingViewAction hideFloatingViewAction) {
        injectMContext(hideFloatingViewAction, (Context) this.scanListenerProvider.get());
    }
}
