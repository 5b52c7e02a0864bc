/*
 * Dagger members injector that sets the context field of AntiVirusRealTimeDetectItem from a
 * Context provider. Each injectMembers call takes a new provider.get() value and passes it to the
 * static injectMContext. create is the factory method that builds the injector.
 */
package app.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AntiVirusRealTimeDetectItemInjector implements MembersInjector<AntiVirusRealTimeDetectItem> {
    public final Provider<Context> contextProvider;

    public AntiVirusRealTimeDetectItemInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<AntiVirusRealTimeDetectItem> create(Provider<Context> contextProvider) {
        return new AntiVirusRealTimeDetectItemInjector(contextProvider);
    }

    public static void injectMContext(AntiVirusRealTimeDetectItem item, Context context) {
        item.context = context;
    }

    @Override
    public void injectMembers(AntiVirusRealTimeDetectItem item) {
        injectMContext(item, contextProvider.get());
    }
}
