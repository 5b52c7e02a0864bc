/*
 * Opens the developer options screen as a special-permission page. The intent is checked against
 * the package manager, so a device without that screen gets the main settings screen instead. The
 * overlay type and request code link the returned activity result to this page through the base
 * class flow.
 */
package app.permission2;

public class DeveloperOptionsPage extends SpecialPermissionPage
{
    @Override
    public final android.content.Intent createSettingsIntent( )
    {
        // Falls back to the general settings screen when developer options cannot be resolved
        android.content.Intent intent = new android.content.Intent( android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS );

        // Reads the injected context into a local; if it was never set, the resolve check is
        // skipped and the general settings intent is returned.
        final android.content.Context context = this.context;
        if( context != null )
        {
            final android.content.pm.PackageManager packageManager = context.getPackageManager();
            if( packageManager != null && intent.resolveActivity( packageManager ) != null )
            {
                return intent;
            }
        }

        return new android.content.Intent( android.provider.Settings.ACTION_SETTINGS );
    }

    @Override
    public final app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage( )
    {
        return app.action.items.PermissionOverlayItem.PermissionOverlayType.DEVELOPER_OPTIONS;
    }

    @Override
    public app.actions.ItemProvider getItemType()
    {
        return intents.ActionType.ShowDeveloperOptionsSettingPage;
    }

    @Override
    public final int getRequestCode()
    {
        // The base onEvent handles a result only when its request code equals this value, so any
        // page sharing it would react to the same result.
        return 3111;
    }
}
