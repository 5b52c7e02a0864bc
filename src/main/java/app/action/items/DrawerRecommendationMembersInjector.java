package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Injector for DrawerRecommendationAction. It sets the context field from
 * scanListenerProvider.get(), cast to Context.
 */
public final class DrawerRecommendationMembersInjector implements b_2 {
    public final a_2 scanListenerProvider;

    public DrawerRecommendationMembersInjector(a_2 provider) {
        this.scanListenerProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new DrawerRecommendationMembersInjector(provider);
    }

    public static void injectMContext(DrawerRecommendationAction drawerRecommendationAction, Context context) {
        drawerRecommendationAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Any object of another type fails this cast with ClassCastException.
        injectMembers((DrawerRecommendationAction) obj);
    }

    public void injectMembers(DrawerRecommendationAction drawerRecommendationAction) {
        injectMContext(drawerRecommendationAction, (Context) this.scanListenerProvider.get());
    }
}
