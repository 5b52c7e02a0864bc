/*
 * Shared flow for pages that send the user to an Android settings screen to grant a special
 * permission. doStartAction either shows a permission bottom sheet, whose positive button later
 * calls launchSettingsPage and showSettingsPage, or calls those two directly. Subclasses supply
 * the intent, overlay type and request code. The result returns as an OnActivityResult event
 * through onEvent, filtered by getRequestCode(), and handleActivityResult rebroadcasts it as
 * FinishPermission and runs the grant hooks.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public abstract class SpecialPermissionPage extends app.actions.SuggestionItem implements intents.PermissionGrantHook,
        intents.PermissionHookEndListener {
    /**
     * Used only by showSettingsPage, to post the task that runs when a page has no overlay type.
     */
    public final task.MainThreadHandler handler = new task.MainThreadHandler();
    public android.content.Intent launchIntent;

    /**
     * Set through SpecialPermissionPageMembersInjector during the constructor's inject call;
     * subclasses read it to build intents and check grants.
     */
    public android.content.Context context;

    public SpecialPermissionPage( )
    {
        // Requests member injection during construction, which is where context gets its value.
        app.home.ComponentHolder.Companion.getComponent().inject( this );
    }

    @Override
    public final boolean isSpecialItem( )
    {
        return true;
    }

    /**
     * Returns null here; SecuritySettingsPage and UnknownAppSourcesPage override it with a default
     * floating message.
     */
    public floating.FloatingSettings getMessageSetting ( app.event.ParamMap xiParamMap ) { return null; }

    @Override
    public void doStartAction( com.dorvira.alyac.event.Event xiEvent )
    {
        final int normalPermissionMessageResID = xiEvent.params.getInt( app.event.ParamKey.NormalPermissionMessageResID, 0 );
        final int normalPermissionSubMessageResID = xiEvent.params.getInt( app.event.ParamKey.NormalPermissionSubMessageResID, 0 );

        // Both ids default to 0 and ShowDialog defaults to true, so the sheet appears only if the
        // dialog is not disabled and both ids are non-zero. For example, a message with no
        // sub-message goes straight to settings.
        if( xiEvent.params.getBoolean( app.event.ParamKey.ShowDialog, true ) && normalPermissionMessageResID != 0 && normalPermissionSubMessageResID != 0 )
        {
            // A fresh map keyed by the concrete class carries only the sheet id and both texts;
            // the original event stays in the click handler for later use.
            final app.event.ParamMap params = new app.event.ParamMap( getClass() );
            params.put( app.event.ParamKey.BottomSheetId, app.dialog3.BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET );
            params.put( app.event.ParamKey.NormalPermissionMessageResID, normalPermissionMessageResID );
            params.put( app.event.ParamKey.NormalPermissionSubMessageResID, normalPermissionSubMessageResID );

            final PermissionDialogClickHandler permissionDialogClickHandler = new PermissionDialogClickHandler( this, xiEvent );
            // Settings are not launched here; that waits for the positive button in
            // PermissionDialogClickHandler.
            permissionDialogClickHandler.startAction( new com.dorvira.alyac.event.Event( app.event.EventType.OnBtnClicked, params ) );
        }
        else
        {
            launchSettingsPage();
            showSettingsPage( context, xiEvent.params );
        }
    }

    public void handleActivityResult( com.dorvira.alyac.event.Event xiEvent )
    {
        // Marks the selected page for refresh first, whatever the result code.
        app.home.SelectedPageTracker.INSTANCE.setRefreshNeeded( true );

        // Stops the service described by launchIntent if one was recorded, then clears the field
        // so a repeated result does not stop it again.
        if( launchIntent != null )
        {
            context.stopService( launchIntent );
            launchIntent = null;
        }

        // A missing result code reads as 0; the data is cast straight from the params and may be
        // null.
        final int resultCode = xiEvent.params.getInt( app.event.ParamKey.ActivityResultCode, 0 );
        final android.content.Intent data = (android.content.Intent) xiEvent.params.get( app.event.ParamKey.ActivityResultData );

        final app.event.ParamMap params = new app.event.ParamMap( getClass() );
        params.put( app.event.ParamKey.ActivityResultCode, resultCode );
        params.put( app.event.ParamKey.ActivityRequestCode, getRequestCode() );
        params.put( app.event.ParamKey.ActivityResultData, data );
        // Page fragments receive this page's request code, so they can tell which permission flow
        // finished.
        event.bus.EventBuses.postTo( app.event.EventType.FinishPermission, params, event.bus.EventTarget.toPageFragments );

        // The success hook runs only when the subclass confirms the grant; the end hook runs every
        // time, after it.
        if( isPermissionGrantSuccess() )
        {
            onHookPermissionAfterSuccess();
        }

        onHookPermissionAfterEnd();
    }

    public final void launchSettingsPage( )
    {
        try
        {
            // Built on every call, so a subclass can pick the intent at run time, as the developer
            // options page does with its fallback.
            final android.content.Intent intent = createSettingsIntent();

            final android.app.Activity current = com.dorvira.alyac.MainApplication.getInstance().getCurrentActivity();
            if( current != null )
            {
                // With a foreground activity the result returns under getRequestCode() and reaches
                // onEvent as OnActivityResult.
                startActivityForResultSafely( current, intent, getRequestCode() );
            }
            else
            {
                // No foreground activity: start the settings screen in its own task
                intent.addFlags( android.content.Intent.FLAG_ACTIVITY_NO_HISTORY | android.content.Intent.FLAG_ACTIVITY_NEW_TASK |
                        android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS );
                startActivitySafely( context, intent );
            }
        }
        catch( android.content.ActivityNotFoundException | SecurityException e )
        {
            // A missing settings screen or a refused launch is only logged; the callers still go
            // on to showSettingsPage.
            app.log.Logger2.exception( e );
        }
    }

    public final void showSettingsPage( android.content.Context xiContext, app.event.ParamMap xiParamMap )
    {
        // A non-null overlay type is shown directly. A null one, as from the security and
        // unknown-sources pages, instead posts an AdManTaskRunnable with the given params and
        // context.
        if( getSettingsPage() != null )
        {
            app.action.items.PermissionOverlayItem.PermissionOverlayType.Companion.showPage( getSettingsPage() );
        }
        else
        {
            final app.ads.ui.AdManTaskRunnable task = new app.ads.ui.AdManTaskRunnable( this, 23, xiParamMap, xiContext );
            handler.post( task );
        }
    }

    @Override
    public void onEvent( com.dorvira.alyac.event.Event xiEvent )
    {
        if( xiEvent.type == app.event.EventType.OnActivityResult )
        {
            // Results meant for other pages are ignored by comparing request codes, with 0 when
            // the key is missing.
            if( xiEvent.params.getInt( app.event.ParamKey.ActivityRequestCode, 0 ) == getRequestCode() )
            {
                handleActivityResult( xiEvent );
            }
        }
        else if( xiEvent.type == app.event.EventType.ResponseDialog )
        {
            // A ResponseDialog carrying this page's request code launches settings just as the
            // sheet's positive button would, using that event's params.
            if( xiEvent.params.getInt( app.event.ParamKey.ActivityRequestCode, 0 ) == getRequestCode() )
            {
                launchSettingsPage();
                showSettingsPage( context, xiEvent.params );
            }
        }
    }

    @Override
    public boolean isPermissionGrantSuccess( )
    {
        // Defaults to false, so a subclass that does not override it never reaches
        // onHookPermissionAfterSuccess.
        return false;
    }

    public @Override void onHookPermissionAfterSuccess( ) {  }

    public @Override void onHookPermissionAfterEnd( ) {  }

    public abstract android.content.Intent createSettingsIntent();
    /**
            * @return  if not null, this overlay page is shown after the settings screen is launched;
            *          otherwise a task is posted to the handler instead.
    **/
    public abstract app.action.items.PermissionOverlayItem.PermissionOverlayType getSettingsPage();
    public abstract int getRequestCode();

/**
 * Logs the call, returns quietly for a null intent and otherwise starts the activity for result;
 * launch exceptions propagate to launchSettingsPage's catch.
 */
public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null){
          return;
        }

            activity.startActivityForResult(intent, requestCode);
    }

/**
 * Same as above but with a plain startActivity on the given context, so no activity result comes
 * back to onEvent.
 */
public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null){
          return;
        }

            context.startActivity(intent);
    }

}
