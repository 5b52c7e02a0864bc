package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Injector for ContactUsAction. It sets the context field from scanListenerProvider.get(), cast to
 * Context, and throws ClassCastException for any other target.
 */
public final class ContactUsMembersInjector implements b_2 {
    public final a_2 scanListenerProvider;

    public ContactUsMembersInjector(a_2 provider) {
        this.scanListenerProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new ContactUsMembersInjector(provider);
    }

    public static void injectMContext(ContactUsAction contactUsAction, Context context) {
        contactUsAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((ContactUsAction) obj);
    }

    public void injectMembers(ContactUsAction contactUsAction) {
        injectMContext(contactUsAction, (Context) this.scanListenerProvider.get());
    }
}
