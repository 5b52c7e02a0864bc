/*
 * Dagger members injector that sets the context field of SpamBlockUnknownItem. Each injectMembers
 * call takes a new provider.get() value and passes it to the static injectMContext. create builds
 * the injector from the provider.
 */
package app.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpamBlockUnknownItemInjector implements MembersInjector<SpamBlockUnknownItem> {
    public final Provider<Context> contextProvider;

    public SpamBlockUnknownItemInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SpamBlockUnknownItem> create(Provider<Context> contextProvider) {
        return new SpamBlockUnknownItemInjector(contextProvider);
    }

    public static void injectMContext(SpamBlockUnknownItem item, Context context) {
        item.context = context;
    }

    @Override
    public void injectMembers(SpamBlockUnknownItem item) {
        injectMContext(item, contextProvider.get());
    }
}
