/*
 * Opens the modify-system-settings screen for this app's package and shows the SETTING overlay
 * type. doStartAction starts the flow only when isOverMashmallow() holds and
 * Settings.System.canWrite is false. Unlike the overlay and notification pages, it adds no default
 * dialog text, so the bottom sheet appears only if the caller supplied both message ids.
 */
package app.permission2;

public class WriteSettingsPage extends SpecialPermissionPage
{
    @Override
    public final android.content.Intent createSettingsIntent( )
    {
        return new android.content.Intent( android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                android.net.Uri.parse( "package:" + context.getPackageName() ) );
    }

    @Override
    public final app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage( )
    {
        return app.action.items.PermissionOverlayItem.PermissionOverlayType.SETTING;
    }

    @Override
    public final void doStartAction(com.dorvira.alyac.event.Event event)
    {
        if (app.util4.VersionChecks.isOverMashmallow() && !android.provider.Settings.System.canWrite(context)) {
            super.doStartAction(event);
        }
    }

    @Override
    public app.actions.ItemProvider getItemType()
    {
        return intents.ActionType.ShowWriteSettingsPage;
    }

    @Override
    public final int getRequestCode()
    {
        return 3101;
    }
}
