/*
 * Hosts the app-lock screens. The concrete page is a LockerBasePage chosen from the LOCKER_TYPE
 * extra, or the current lock type when that extra is absent. onCreate inflates the shell layout,
 * shows the overlay-permission dialog action, puts the page's layout into the body frame and binds
 * it with a binder type (SETTING by default) and an optional next action. The page also
 * contributes menu items, is reset on a new intent and is unbound on destroy. Its binder type
 * decides which analytics screen and parameters the menu actions and the inner classes report. A
 * static flag records whether the activity is in the resumed state.
 */
package com.dorvira.alyac.user_interface;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEventSource;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;

import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.AppLockerBackPressedCallback;
import app.locker2.AppLockerUiFactory;
import app.locker2.LockerBasePage;
import app.util4.VersionChecks;

import applock.AppLockType;

import intents.ActionType;

/**
 * 앱 잠금 기능 화면이다.
 * <p/>
 * 잠금을 설정한다.
 */
public class AppLockerActivity
        extends AppCompatActivity {

    /**
     * True between onResume and onPause; isShowing exposes it to other code without needing an
     * activity reference.
     */
    public static boolean showing = false;
    public View rootView = null;
    public LockerBasePage lockerUi;
    /**
     * These three keys name intent extras: an AppLockType, a LockerBasePage.BinderType and an
     * ItemProvider that the page runs next.
     */
    public static final String LOCKER_TYPE = "LOCKER_TYPE";
    public static final String BINDER_TYPE = "BINDER_TYPE";
    public static final String NEXT_ACTION = "NEXT_ACTION";
    /**
     * Kept as a field so the toolbar home button can disable it before dispatching back.
     */
    public AppLockerBackPressedCallback backPressedCallback;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    public void finish() {
        super.finish();
        // The fade animation is applied on every finish, whoever calls it.
        overridePendingTransition( R.anim.fade_in_interpolated, R.anim.fade_out_interpolated );
    }

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        rootView = View.inflate( this, R.layout.activity_app_locker, null );
        setContentView( rootView );

        setSupportActionBar( (Toolbar) rootView.findViewById( R.id.toolbar ) );
        // On versions where isOverV is true, the window gets a white background and dark
        // status-bar icons so the icons stay readable.
        if( VersionChecks.isOverV() ) {
            getWindow().getDecorView().setBackgroundColor( 0xFFFFFFFF );
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
        }
        if( getSupportActionBar() != null ) {
            getSupportActionBar().setTitle( "" );
            getSupportActionBar().setHomeAsUpIndicator( R.drawable.btn_nv_back );
        }

        backPressedCallback = new AppLockerBackPressedCallback( this );
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback( this, backPressedCallback );

        // Resource IDs for the texts and buttons of the overlay permission dialog, which is
        // requested on every creation.
        ParamMap rParam = new ParamMap();
        rParam.put( ParamKey.OverlayPermissionContentResId, R.string.overlay_permission_content_password );
        rParam.put( ParamKey.OverlayPermissionMessageResId, R.string.overlay_permission_message_password );
        rParam.put( ParamKey.NormalPermissionMessageResID, R.string.permission_app_locker_special_can_draw_overlay_dialog_content );
        rParam.put( ParamKey.CustomDialogNegativeButtonResID, R.string.label_close );

        ActionType.ShowOverlayPermissionDialog.getItem().startAction( new Event( EventType.OnBtnClicked, rParam ) );

        Intent anIntent = getIntent();

        // Releases any page still bound before a new one is chosen, so two pages are never bound
        // at once.
        if( lockerUi != null ) {
            lockerUi.unBind();
            lockerUi = null;
        }
        if( anIntent.hasExtra( LOCKER_TYPE ) ) {
            AppLockType rLockerType = (AppLockType) anIntent.getSerializableExtra( LOCKER_TYPE );
            lockerUi = AppLockerUiFactory.getAppLockerUi( rLockerType );
        }
        else {
            lockerUi = AppLockerUiFactory.getCurrentAppLockerUi();
        }

        ViewGroup fl = rootView.findViewById( R.id.frame_layout_app_locker_body );
        // The container is emptied first, so only the chosen page's layout is in it; the layout is
        // inflated without a parent and added explicitly.
        fl.removeAllViews();
        fl.addView( View.inflate( this, lockerUi.getLayoutResId(), null ) );

        LockerBasePage.BinderType rBinderType = (LockerBasePage.BinderType) anIntent.getSerializableExtra( BINDER_TYPE );
        ItemProvider rNextAction = (ItemProvider) anIntent.getSerializableExtra( NEXT_ACTION );
        if( rBinderType == null ) {
            // A missing binder type means the screen is used to set a lock rather than to check
            // one.
            rBinderType = LockerBasePage.BinderType.SETTING;
        }
        lockerUi.onBind( this, fl, rBinderType, rNextAction );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu aMenu ) {
        getMenuInflater().inflate( R.menu.menu_app_locker, aMenu );
        // Base menu items are inflated first, and the page can then add to or change them.
        if( lockerUi != null ) {
            lockerUi.onCreateOptionsMenu( aMenu );
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if( lockerUi != null ) {
            lockerUi.unBind();
            lockerUi = null;
        }

        if( rootView != null ) {
            rootView = null;
        }
    }

    @Override
    public final void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // The page already bound is kept and only its UI is reset; the new intent's extras are not
        // read.
        if( lockerUi != null ) {
            lockerUi.resetUi();
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem aMenuItem ) {
        switch( aMenuItem.getItemId() ) {
            case android.R.id.home: {
                // With this callback disabled, the dispatcher skips it, so back is not intercepted
                // by the locker's back handling.
                backPressedCallback.setEnabled( false );
                getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case R.id.action_go_locker_page: {
                new GoAppAction().startAction( new Event( EventType.SendAnalytics ) );
                // Rebinds the current page in LOCK mode, with the manage page as the action to run
                // next.
                lockerUi.changeTypeAndAction( LockerBasePage.BinderType.LOCK, ActionType.ShowAppLockerManagePage );
                break;
            }
            case R.id.action_go_reset_password: {
                new ResetPasswordAction().startAction( new Event( EventType.SendAnalytics ) );
                ActionType.ShowAppLockerResetQuestionPage.getItem().startAction( new Event( EventType.OnBtnClicked ) );
                break;
            }
            case R.id.action_overflow: {
                new ManageMoreAction().startAction( new Event( EventType.SendAnalytics ) );
                break;
            }
            default: {
                break;

            }
        }
        // Every branch, including the handled ones, returns whatever the superclass returns.
        return super.onOptionsItemSelected( aMenuItem );
    }

    @Override
    public final void onPause() {
        super.onPause();
        showing = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        showing = true;

        if( lockerUi != null ) {
            LockerBasePage.BinderType
                    rBinderType =
                    lockerUi.getBinderType();
            // A LOCK page is reported as LockStartScreen and any other binder type as
            // DefaultStartScreen, both with the same analytics source.
            switch( rBinderType ) {
                case LOCK: {
                    FirebaseTracker.INSTANCE.sendStartScreen( this, new LockStartScreen(), new AppLockerAnalytics() );
                    break;
                }
                default: {
                    FirebaseTracker.INSTANCE.sendStartScreen( this, new DefaultStartScreen(), new AppLockerAnalytics() );
                    break;
                }
            }
        }
    }

    /**
     * Builds and binds the new page before unbinding the old one, because the new page takes over
     * the old page's next action; the old page is then unbound and replaced.
     */
    public void switchSettingType( AppLockType aType ) {
        ViewGroup
                fl = rootView.findViewById( R.id.frame_layout_app_locker_body );
        fl.removeAllViews();

        LockerBasePage nextLockerUi = AppLockerUiFactory.getAppLockerUi( aType );
        fl.addView( View.inflate( this, nextLockerUi.getLayoutResId(), null ) );
        nextLockerUi.onBind( this, fl, LockerBasePage.BinderType.SETTING, lockerUi.getNextAction() );

        if( lockerUi != null ) {
            lockerUi.unBind();
            lockerUi = null;
        }

        lockerUi = nextLockerUi;
    }

    /**
     * Reports a fixed label, with parameters that depend on the bound page: confirm-style
     * parameters for LOCK, and input-style parameters for other binder types or when no page is
     * bound.
     */
    @FirebaseEvent
    public class AppLockerAnalytics
            implements AnalyticsEventSource {

        @Override
        public String getCustomLabel( Event event, Annotation arg1 ) {
            return "SV08_App_Lock";
        }

        @Override
        public Bundle getParameter( Event event, Annotation arg1 ) {
            if( lockerUi != null ) {
                LockerBasePage.BinderType
                        rBinderType =
                        lockerUi.getBinderType();
                switch( rBinderType ) {
                    case LOCK: {
                        return AnalyticsEvents.INSTANCE.getParam( "SV_AppLock_PwdConfirm" );
                    }
                    default: {
                        return AnalyticsEvents.INSTANCE.getParam( "SV_AppLock_PwdInput" );
                    }
                }
            }
            else {
                return AnalyticsEvents.INSTANCE.getParam( "SV_AppLock_PwdInput" );
            }
        }
    }

    /**
     * Empty marker types whose only role is to let sendStartScreen tell the two screen variants
     * apart by class.
     */
    public class DefaultStartScreen
            implements ScreenTarget {

    }

    public class LockStartScreen
            implements ScreenTarget {

    }

    @FirebaseEvent( label = "N204_GPush_Battery_C_Touch" )
    public class ResetPasswordAction
            extends ActionItem {

        /**
         * Returns parameters only for LOCK and APP_LOCK pages; any other binder type, or no bound
         * page, gives null.
         */
        @Override
        public Bundle getParameter( Event event, Annotation arg1 ) {
            if( lockerUi != null ) {
                LockerBasePage.BinderType
                        rBinderType =
                        lockerUi.getBinderType();
                switch( rBinderType ) {
                    case LOCK: {
                        return AnalyticsEvents.INSTANCE.getParam( "Applock_Alyac_Pin_Reset" );
                    }
                    case APP_LOCK: {
                        return AnalyticsEvents.INSTANCE.getParam( "Applock_Run_Pin_Reset" );
                    }
                    default: {
                    }
                }

            }
            return null;
        }
    }

    @FirebaseEvent( label = "N204_GPush_Battery_C_Touch" )
    public class GoAppAction
            extends ActionItem {

        /**
         * The parameters are the same whatever page is bound.
         */
        @Override
        public Bundle getParameter( Event event, Annotation arg1 ) {
            return AnalyticsEvents.INSTANCE.getParam( "Applock_Run_Pin_Goapp" );
        }
    }

    @FirebaseEvent( label = "N204_GPush_Battery_C_Touch" )
    public class ManageMoreAction
            extends ActionItem {

        /**
         * Same selection as the reset action, with LOCK and APP_LOCK mapped to their own
         * parameters and null otherwise.
         */
        @Override
        public Bundle getParameter( Event event, Annotation arg1 ) {
            if( lockerUi != null ) {
                LockerBasePage.BinderType
                        rBinderType =
                        lockerUi.getBinderType();
                switch( rBinderType ) {
                    case LOCK: {
                        return AnalyticsEvents.INSTANCE.getParam( "Applock_Alyac_Pin_More" );
                    }
                    case APP_LOCK: {
                        return AnalyticsEvents.INSTANCE.getParam( "Applock_Run_Pin_More" );
                    }
                    default: {
                    }
                }
            }
            return null;
        }
    }

}
