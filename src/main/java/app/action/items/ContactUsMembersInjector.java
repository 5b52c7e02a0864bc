/*
 * Injects ContactUsAction's context field with the value from scanListenerProvider. A new value is
 * fetched and cast to Context on every injectMembers call.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactUsMembersInjector implements MembersInjector {
    public final Provider scanListenerProvider;

    public ContactUsMembersInjector(Provider provider) {
        this.scanListenerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new ContactUsMembersInjector(provider);
    }

    public static void injectMContext(ContactUsAction contactUsAction, Context context) {
        contactUsAction.context = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // Passing anything but a ContactUsAction throws ClassCastException at this cast.
        injectMembers((ContactUsAction) obj);
    }

    public void injectMembers(ContactUsAction contactUsAction) {
        injectMContext(contactUsAction, (Context) this.scanListenerProvider.get());
    }
}
