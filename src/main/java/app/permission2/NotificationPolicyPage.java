/*
 * Opens the do-not-disturb access settings and shows the DISTURB overlay type. doStartAction does
 * nothing unless isOverN() holds and PermissionUtils reports access as not granted. When it acts,
 * it supplies default texts for any missing message keys, so the base class shows the explanatory
 * bottom sheet first.
 */
package app.permission2;

public class NotificationPolicyPage extends SpecialPermissionPage
{
    @Override
    public final android.content.Intent createSettingsIntent( )
    {
        return new android.content.Intent( android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS );
    }

    @Override
    public final app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage( )
    {
        return app.action.items.PermissionOverlayItem.PermissionOverlayType.DISTURB;
    }

    @Override
    public final void doStartAction(com.dorvira.alyac.event.Event event)
    {
        if (app.util4.VersionChecks.isOverN() && !app.util4.PermissionUtils.isNotificationPolicyAccessGranted(context)) {
            if ( !event.params.containsKey( app.event.ParamKey.NormalPermissionMessageResID ) )
            {
                event.params.put( app.event.ParamKey.NormalPermissionMessageResID, com.dorvira.alyac.R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content ); // generic fall back for no message
            }
            if ( !event.params.containsKey( app.event.ParamKey.NormalPermissionSubMessageResID ) )
            {
                event.params.put( app.event.ParamKey.NormalPermissionSubMessageResID, com.dorvira.alyac.R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_sub_content ); // generic fall back for no sub message
            }
            // By this point both message keys are set, so with the defaults in place the bottom
            // sheet is shown unless ShowDialog is false.
            super.doStartAction(event);
        }
    }

    @Override
    public app.actions.ItemProvider getItemType()
    {
        return intents.ActionType.ShowNotificationPolicyAccessSettingPage;
    }

    @Override
    public final int getRequestCode( )
    {
        return 3104;
    }
}
