/*
 * Opens the system screen that controls which apps may install unknown apps. getSettingsPage
 * returns null, so the base class posts a task instead of showing an overlay. The floating message
 * falls back to a default resource when the params hold none. After each result it runs the base
 * handling and then asks card views to refresh.
 */
package app.permission2;

public class UnknownAppSourcesPage extends SpecialPermissionPage
{
    @Override
    public final floating.FloatingSettings getMessageSetting( app.event.ParamMap xiParamMap )
    {
        int message = xiParamMap.getInt( app.event.ParamKey.PermissionFloatingMessageResID, 0 );
        if( message == 0 )
        {
            message = com.dorvira.alyac.R.string.system_manage_unknown_app_sources;
        }
        return floating.FloatingSettings.getDefaultMessageSetting( message );
    }

    @Override
    public final android.content.Intent createSettingsIntent( )
    {
        return new android.content.Intent( android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES );
    }

    @Override
    public final app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage()
    {
        return null;
    }

    @Override
    public final void handleActivityResult( com.dorvira.alyac.event.Event xiEvent )
    {
        // Base handling runs first, so FinishPermission is posted and the hooks finish before card
        // views refresh.
        super.handleActivityResult( xiEvent );
        event.bus.EventBuses.postTo( app.event.EventType.NotifyDataSetChanged, event.bus.EventTarget.toCardViews );
    }

    @Override
    public app.actions.ItemProvider getItemType()
    {
        return intents.ActionType.ShowManageUnknownAppSourcePage;
    }

    @Override
    public final int getRequestCode( )
    {
        return 7004;
    }
}
