/*
 * Dagger members injector for ValreLixManager. injectMembers(Object) casts its target and
 * delegates to the typed overload, which reads the provider and passes the value to the static
 * injectMContext. create is the factory.
 */
package app.injection;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ValreLixManager.mContext from the given source.
 */
public final class ContextInjector implements MembersInjector
{
    public final Provider contextProvider;

    public ContextInjector(Provider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider contextProvider)
    {
        return new ContextInjector(contextProvider);
    }

    public static void injectMContext(ValreLixManager instance, Context mContext)
    {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(Object target)
    {
        // Any target that is not a ValreLixManager throws ClassCastException.
        injectMembers((ValreLixManager) target);
    }

    public void injectMembers(ValreLixManager instance)
    {
        // Provider.get runs on each injection, so the field receives whatever the provider returns
        // at that moment. A value that is not a Context throws ClassCastException.
        injectMContext(instance, (Context) this.contextProvider.get());
    }
}
