/*
 * Dagger members injector that sets VirusDetectedGroupHeader's package-private mContext from a
 * Context provider. The header's constructor triggers it through the app component, so each header
 * receives its Context as soon as it is built.
 */
package app.antivirus.detected;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VirusDetectedGroupHeaderMembersInjector implements MembersInjector
{
    public final Provider contextProvider;

    public VirusDetectedGroupHeaderMembersInjector(Provider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider contextProvider)
    {
        return new VirusDetectedGroupHeaderMembersInjector(contextProvider);
    }

    /**
     * This writes the field directly, which requires the field to stay non-private and in this
     * package.
     */
    public static void injectMContext(VirusDetectedGroupHeader virusDetectedGroupHeader, Context context)
    {
        virusDetectedGroupHeader.mContext = context;
    }

    @Override
    public void injectMembers(Object obj)
    {
        injectMembers((VirusDetectedGroupHeader) obj);
    }

    public void injectMembers(VirusDetectedGroupHeader instance)
    {
        // The provider is queried on each injection, and its result is cast to Context.
        injectMContext(instance, (Context) this.contextProvider.get());
    }
}
