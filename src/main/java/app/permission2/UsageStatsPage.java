/*
 * Opens usage access settings and marks them with the USAGE overlay type. Unlike the overlay,
 * notification and write-settings pages, it starts the flow without first checking whether access
 * is already granted. doStartAction only fills default dialog texts for missing keys, so the base
 * class normally shows the bottom sheet first.
 */
package app.permission2;

public class UsageStatsPage extends SpecialPermissionPage
{
    @Override
    public final android.content.Intent createSettingsIntent()
    {
        android.content.Intent intent = new android.content.Intent( android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS );
        // Only when isOverR() holds does the intent carry this app's package URI, pointing the
        // screen at this app; otherwise the generic list opens.
        if( app.util4.VersionChecks.isOverR() )
            intent.setData( android.net.Uri.fromParts( "package", "com.dorvira.alyac", null ) );

        return intent;
    }

    @Override
    public final app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage()
    {
        return app.action.items.PermissionOverlayItem.PermissionOverlayType.USAGE;
    }

    @Override
    public final void doStartAction( com.dorvira.alyac.event.Event xiEvent )
    {
        if ( !xiEvent.params.containsKey( app.event.ParamKey.NormalPermissionMessageResID ) )
        {
            xiEvent.params.put( app.event.ParamKey.NormalPermissionMessageResID, com.dorvira.alyac.R.string.permission_special_usage_stats_dialog_content ); // generic fall back for no message
        }
        if ( !xiEvent.params.containsKey( app.event.ParamKey.NormalPermissionSubMessageResID ) )
        {
            xiEvent.params.put( app.event.ParamKey.NormalPermissionSubMessageResID, com.dorvira.alyac.R.string.permission_special_usage_stats_dialog_sub_content ); // generic fall back for no sub message
        }

        super.doStartAction( xiEvent );
    }

    @Override
    public app.actions.ItemProvider getItemType()
    {
        return intents.ActionType.ShowUsageStatsPermissionPage;
    }

    @Override
    public final int getRequestCode()
    {
        return 3103;
    }
}
