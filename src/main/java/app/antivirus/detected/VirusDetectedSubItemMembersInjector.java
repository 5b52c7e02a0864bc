package app.antivirus.detected;

import android.content.Context;

import inject.ObjectInjector;
import provider.InstanceProvider;

/**
 * Fills mContext on VirusDetectedSubItem, with a context taken from the provider on each call.
 */
public final class VirusDetectedSubItemMembersInjector implements ObjectInjector
{
    public final InstanceProvider contextProvider;

    public VirusDetectedSubItemMembersInjector(InstanceProvider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static ObjectInjector create(InstanceProvider contextProvider)
    {
        return new VirusDetectedSubItemMembersInjector(contextProvider);
    }

    public static void injectMContext(VirusDetectedSubItem virusDetectedSubItem, Context context)
    {
        virusDetectedSubItem.mContext = context;
    }

    @Override
    public void injectMembers(Object obj)
    {
        // Any object that is not a VirusDetectedSubItem throws ClassCastException here.
        injectMembers((VirusDetectedSubItem) obj);
    }

    public void injectMembers(VirusDetectedSubItem instance)
    {
        injectMContext(instance, (Context) this.contextProvider.get());
    }
}
