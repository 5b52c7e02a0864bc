/*
 * Dagger members injector that sets a SuggestCard's context field from the provider. SuggestCard's
 * constructors depend on it having run before they open their preferences. The Object overload
 * casts before delegating.
 */
package intents;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestCardInjector implements MembersInjector {
    public final Provider contextProvider;

    public SuggestCardInjector(Provider provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new SuggestCardInjector(provider);
    }

    public static void injectMContext(SuggestCard suggestCard, Context context) {
        suggestCard.context = context;
    }

    public void injectMembers(SuggestCard suggestCard) {
        injectMContext(suggestCard, (Context) this.contextProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((SuggestCard) obj);
    }
}
