package app.permission2;

import android.content.Context;

/**
 * Sets a page's context from the provider. injectMembers(Object) casts, so an instance of any
 * other type throws ClassCastException.
 */
public final class SpecialPermissionPageMembersInjector implements eh0.b_2
{
    public final yk0.a_2 contextProvider;

    public SpecialPermissionPageMembersInjector( yk0.a_2 xiContextProvider )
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

    public static eh0.b_2 create ( yk0.a_2 xiContextProvider )
    {
        return new SpecialPermissionPageMembersInjector( xiContextProvider );
    }

    public static void injectMContext( SpecialPermissionPage xiInstance, Context xiContext )
    {
        xiInstance.context = xiContext;
    }
}
