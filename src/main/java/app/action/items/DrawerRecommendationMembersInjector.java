/*
 * Supplies DrawerRecommendationAction's context field: each injectMembers call fetches a value
 * from scanListenerProvider, casts it to Context and assigns it through the static injectMContext.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DrawerRecommendationMembersInjector implements MembersInjector {
    public final Provider scanListenerProvider;

    public DrawerRecommendationMembersInjector(Provider provider) {
        this.scanListenerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new DrawerRecommendationMembersInjector(provider);
    }

    public static void injectMContext(DrawerRecommendationAction drawerRecommendationAction, Context context) {
        drawerRecommendationAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // The generic overload casts, so a wrong target type throws ClassCastException.
        injectMembers((DrawerRecommendationAction) obj);
    }

    public void injectMembers(DrawerRecommendationAction drawerRecommendationAction) {
        injectMContext(drawerRecommendationAction, (Context) this.scanListenerProvider.get());
    }
}
