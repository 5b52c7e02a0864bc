package app.antivirus.detected;

import android.content.Context;

import inject.ObjectInjector;
import provider.InstanceProvider;

/**
 * Fills mContext on VirusDetectedGroupHeader; the constructor calls it through the component, so
 * the context is present before getSubtitle runs.
 */
public final class VirusDetectedGroupHeaderMembersInjector implements ObjectInjector
{
    public final InstanceProvider contextProvider;

    public VirusDetectedGroupHeaderMembersInjector(InstanceProvider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static ObjectInjector create(InstanceProvider contextProvider)
    {
        return new VirusDetectedGroupHeaderMembersInjector(contextProvider);
    }

    public static void injectMContext(VirusDetectedGroupHeader virusDetectedGroupHeader, Context context)
    {
        virusDetectedGroupHeader.mContext = context;
    }

    @Override
    public void injectMembers(Object obj)
    {
        // Any object that is not a VirusDetectedGroupHeader throws ClassCastException here.
        injectMembers((VirusDetectedGroupHeader) obj);
    }

    public void injectMembers(VirusDetectedGroupHeader instance)
    {
        injectMContext(instance, (Context) this.contextProvider.get());
    }
}
