/*
 * Dagger members injector that sets a SpecialPermissionPage's context from the supplied provider.
 * The Object overload casts and delegates, so any other type throws ClassCastException. Each
 * injection calls get() on the provider once.
 */
package app.permission2;

import android.content.Context;

public final class SpecialPermissionPageMembersInjector implements dagger.MembersInjector
{
    public final javax.inject.Provider contextProvider;

    public SpecialPermissionPageMembersInjector( javax.inject.Provider xiContextProvider )
    {
        contextProvider = xiContextProvider;
    }

    @Override
    public void injectMembers( Object xiInstance )
    {
        injectMembers( (SpecialPermissionPage) xiInstance );
    }

    public void injectMembers( SpecialPermissionPage xiInstance )
    {
        injectMContext( xiInstance, (Context) contextProvider.get() );
    }

    public static dagger.MembersInjector create ( javax.inject.Provider xiContextProvider )
    {
        return new SpecialPermissionPageMembersInjector( xiContextProvider );
    }

    /**
     * Writes the public field directly without a null check, so a null from the provider is stored
     * as is.
     */
    public static void injectMContext( SpecialPermissionPage xiInstance, Context xiContext )
    {
        xiInstance.context = xiContext;
    }
}
