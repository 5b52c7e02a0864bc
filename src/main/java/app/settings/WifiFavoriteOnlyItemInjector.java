/*
 * Dagger members injector that sets the context field of WifiFavoriteOnlyItem. Each injectMembers
 * call takes a new provider.get() value and passes it to the static injectMContext. create builds
 * the injector from the provider.
 */
package app.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WifiFavoriteOnlyItemInjector implements MembersInjector<WifiFavoriteOnlyItem> {
    public final Provider<Context> contextProvider;

    public WifiFavoriteOnlyItemInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<WifiFavoriteOnlyItem> create(Provider<Context> contextProvider) {
        return new WifiFavoriteOnlyItemInjector(contextProvider);
    }

    public static void injectMContext(WifiFavoriteOnlyItem item, Context context) {
        item.context = context;
    }

    @Override
    public void injectMembers(WifiFavoriteOnlyItem item) {
        injectMContext(item, contextProvider.get());
    }
}
