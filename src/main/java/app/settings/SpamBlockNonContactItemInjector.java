/*
 * Dagger members injector that sets the context field of SpamBlockNonContactItem. Each
 * injectMembers call takes a new provider.get() value and passes it to the static injectMContext.
 * create builds the injector from the provider.
 */
package app.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpamBlockNonContactItemInjector implements MembersInjector<SpamBlockNonContactItem> {
    public final Provider<Context> contextProvider;

    public SpamBlockNonContactItemInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SpamBlockNonContactItem> create(Provider<Context> contextProvider) {
        return new SpamBlockNonContactItemInjector(contextProvider);
    }

    public static void injectMContext(SpamBlockNonContactItem item, Context context) {
        item.context = context;
    }

    @Override
    public void injectMembers(SpamBlockNonContactItem item) {
        injectMContext(item, contextProvider.get());
    }
}
