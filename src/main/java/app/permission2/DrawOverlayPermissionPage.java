/*
 * Sends the user to the system screen that lets this app draw over other apps, addressed to the
 * app's own package through a package: URI. doStartAction proceeds only when isOverMashmallow()
 * holds and the permission is still missing. It fills in default dialog texts and hands off to the
 * base flow, which shows a bottom sheet before opening settings. isPermissionGrantSuccess
 * re-checks the same permission once the settings activity returns.
 */
package app.permission2;

public class DrawOverlayPermissionPage extends SpecialPermissionPage
{
    @Override
    public final android.content.Intent createSettingsIntent( )
    {
        return new android.content.Intent( android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse( "package:" + context.getPackageName() ) );
    }

    @Override
    public app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage( )
    {
        return app.action.items.PermissionOverlayItem.PermissionOverlayType.TOP;
    }

    @Override
    public final void doStartAction( com.dorvira.alyac.event.Event xiEvent )
    {
        if( app.util4.VersionChecks.isOverMashmallow() && !android.provider.Settings.canDrawOverlays( context ) )
        {
            // Only keys the caller left unset are filled, so caller texts win; the base class
            // shows the dialog only when both ids are non-zero.
            if ( !xiEvent.params.containsKey( app.event.ParamKey.NormalPermissionMessageResID ) )
            {
                xiEvent.params.put( app.event.ParamKey.NormalPermissionMessageResID, com.dorvira.alyac.R.string.permission_special_can_draw_overlay_dialog_content ); // generic fall back for no message
            }
            if ( !xiEvent.params.containsKey( app.event.ParamKey.NormalPermissionSubMessageResID ) )
            {
                xiEvent.params.put( app.event.ParamKey.NormalPermissionSubMessageResID, com.dorvira.alyac.R.string.permission_special_can_draw_overlay_dialog_sub_content ); // generic fall back for no sub message
            }
            super.doStartAction( xiEvent );
        }
    }

    @Override
    public app.actions.ItemProvider getItemType()
    {
        return intents.ActionType.ShowSystemCanDrawOverlaySettingPage;
    }

    @Override
    public int getRequestCode()
    {
        return 3100;
    }

    @Override
    public boolean isPermissionGrantSuccess( )
    {
        return app.util4.VersionChecks.isOverMashmallow() && android.provider.Settings.canDrawOverlays( context );
    }
}
