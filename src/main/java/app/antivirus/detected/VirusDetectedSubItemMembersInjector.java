/*
 * Dagger members injector that sets VirusDetectedSubItem's package-private mContext from a Context
 * provider. The sub item's constructor triggers it through the app component, so the Context is in
 * place before any bind.
 */
package app.antivirus.detected;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VirusDetectedSubItemMembersInjector implements MembersInjector
{
    public final Provider contextProvider;

    public VirusDetectedSubItemMembersInjector(Provider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider contextProvider)
    {
        return new VirusDetectedSubItemMembersInjector(contextProvider);
    }

    /**
     * This writes the field directly, so the field must stay non-private and in this package.
     */
    public static void injectMContext(VirusDetectedSubItem virusDetectedSubItem, Context context)
    {
        virusDetectedSubItem.mContext = context;
    }

    @Override
    public void injectMembers(Object obj)
    {
        injectMembers((VirusDetectedSubItem) obj);
    }

    public void injectMembers(VirusDetectedSubItem instance)
    {
        // The provider is queried on every injection, and its result is cast to Context.
        injectMContext(instance, (Context) this.contextProvider.get());
    }
}
