package intents;

import android.content.Context;

import injection.contracts.MembersInjector;

import yk0.a_2;

/**
 * Sets SuggestCard.context, which both SuggestCard constructors need before they open their
 * preferences.
 */
public final class SuggestCardInjector implements MembersInjector {
    public final a_2 contextProvider;

    public SuggestCardInjector(a_2 provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(a_2 provider) {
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
        // Passing anything other than a SuggestCard throws ClassCastException.
        injectMembers((SuggestCard) obj);
    }
}
