/*
 * Base for the main screens that shows database-update progress. UpdateEvent messages from the
 * EventBus, and polls through checkUpdateStatus, both become one reusable progress popup.
 * showPopup either refreshes a popup already on screen or creates and shows a new one. The
 * activity is passed as the popup's show, dismiss and cancel listener, so the show and dismiss
 * callbacks here send screen tracking. The lifecycle methods register and unregister with the bus,
 * forward pause and resume to the popup, and dismiss it on destroy.
 */
package com.dorvira.alyac.ui;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.UpdateManager;
import com.dorvira.alyac.common.PopupUtil;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.event.UpdateEvent;
import com.dorvira.alyac.floating.MotionCheckService;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.dialog.ContentDialog;
import com.dorvira.alyac.ui.helper.AYBaseActivity;
import com.dorvira.alyac.ui.update.UpdateCancelEvent;
import com.dorvira.alyac.ui.update.UpdatePopupListener;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeviceTypeUtil;

import de.greenrobot.event.EventBus;

public abstract class AYAbstractMainPageActivity extends AYBaseActivity implements DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener, UpdatePopupListener {

    /**
     * The single popup instance. A new one is made only when none is showing.
     */
    private UpdateProgressPopup progressPopup;
    protected ContentDialog loadingDialog;

    protected UpdateManager updateChecker;

    /**
     * A showing loading dialog is dismissed first, even when popups are restricted and nothing new
     * is shown. The free-license flag is fixed when a popup is created and kept while that popup
     * is updated in place.
     */
    private void showPopup(String title, String content, boolean showProgress, int LeftComponentResId, boolean closable, String detailHeader, DialogInterface.OnCancelListener
            cancelListener, boolean savestat) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (!DeviceTypeUtil.isPopupRestricted()) {


            if (progressPopup != null && progressPopup.isShowing()) {
                progressPopup.setContent(title, content, showProgress, LeftComponentResId, closable, detailHeader, cancelListener, this, this
                        , savestat, this, getString(R.string.scanning));
            } else {
                progressPopup = new UpdateProgressPopup(this, ((LicenseManager.getInstance(getBaseContext())).isFreeLicense()));
                progressPopup.setContent(title, content, showProgress, LeftComponentResId, closable, detailHeader, cancelListener, this, this
                        , savestat, this, getString(R.string.scanning));

                progressPopup.show();
            }
        }
    }

    /**
     * Callbacks do nothing. onDestroy unbinds this connection only while serviceBound is true.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
    boolean serviceBound = false;

    public abstract void onMainPageRefresh(boolean shouldFinish);

    /**
     * True only when updateChecker exists and its update state is 1003. Any exception is printed
     * and yields false.
     */
    public final boolean isUpdateRequired() {
        boolean retval = false;

        try {
            retval = (updateChecker != null && updateChecker.getUpdateState() == 1003);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retval;
    }

    public final void showUpdateProcessing() {

        // Cancelling the popup posts UpdateCancelEvent so update work elsewhere can stop.
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new UpdateCancelEvent());
            }
        };

        // Shows progress with no icon, not closable and not saving state, which keeps the user in
        // the popup until the update ends.
        showPopup(
                getString(R.string.update_alert_processing_title),
                getString(R.string.update_alert_processing), true,
                0, false, null, cancelListener, false);
    }

    public final void showUpdateComplete() {
        SettingsDatabase settingsDatabase = (AYApp.getInstance()).getSettings();
        String dbVersionInfo = settingsDatabase.getPrimaryDbInfo().value;
        // Keeps at most 27 characters plus "...". For example, a 40-character value becomes 30
        // characters, while a 27-character value is left as is.
        if (dbVersionInfo != null && dbVersionInfo.length() > 27) {
            dbVersionInfo = dbVersionInfo.substring(0, 27) + "...";
        }
        // Two lines: primary and secondary db info, then the update date. Built as in
        // checkUpdateStatus and for event type 2, except that the primary info is shortened here.
        String message =
                getString(R.string.update_popup_db_update_list_message_db_info, dbVersionInfo, (settingsDatabase.getSecondaryDbInfo()).value)
                        + "\n" + getString(R.string.update_popup_db_update_list_message_db_date, settingsDatabase.getDbUpdateDate().value);

        showPopup(getString(R.string.update_alert_complete_title),
                getString(R.string.update_alert_complete), false,
                R.drawable.ic_popup_safe_line, true,
                message, null, true);
    }

    public final void checkUpdateStatus() {

        try {
            // 1001, 1002 and 1004 show the checking popup, 1003 shows processing, and 1005 shows
            // the already-newest popup with full database info. Other states show nothing. A null
            // updateChecker is caught below.
            switch (updateChecker.getCheckState()) {
                case 1001:
                case 1002:
                case 1004:
                    showPopup(getString(R.string.update_alert_checking_title),
                            getString(R.string.update_alert_checking),
                            true, 0, false, null, null, false);
                    break;
                case 1003:
                    showUpdateProcessing();
                    break;
                case 1005:
                    SettingsDatabase settingsDatabase = (AYApp.getInstance()).getSettings();
                    String message = getString(R.string.update_popup_db_update_list_message_db_info, (settingsDatabase.getPrimaryDbInfo()).value, (settingsDatabase.getSecondaryDbInfo()).value)
                            + "\n" + getString(R.string.update_popup_db_update_list_message_db_date, settingsDatabase.getDbUpdateDate().value);
                    showPopup(
                            getString(R.string.update_alert_already_newest_title),
                            getString(R.string.update_alert_already_newest), false,
                            R.drawable.ic_popup_alyac_line, true,
                            message, null, true);

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateCancelled() {

        // pass
    }

    @Override
    public void onBackPressed() {
        Intent intentService = new Intent(this, MotionCheckService.class);
        stopService(intentService);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onEventMainThread to receive UpdateEvent. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        // A new local scan thread starts on every create, including re-creation after a
        // configuration change.
        LocalScanThread localscan = new LocalScanThread(this);
        localscan.start();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (serviceBound) {
            // Unbinds through the application context, since the flag marks a binding made there.
            getApplicationContext().unbindService(serviceConnection);
        }
        // Dismisses a showing popup so it does not outlive this activity's window.
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Records the main screen again once the popup closes, unless the activity is finishing.
        if (!this.isFinishing()) {
            AYTracker.sendGoogleScreen("Main");
        }
    }

    @SuppressWarnings("deprecation")
    public void onEventMainThread(UpdateEvent event) {
        // Events arriving while the activity is finishing are dropped, so no popup is attached to
        // a closing window.
        if (this.isFinishing()) {
            return;
        }

        switch (event.type) {
            // A network error replaces the popup with a message only if a popup is on screen.
            // Otherwise the event is ignored.
            case -1:
                if (progressPopup != null && progressPopup.isShowing()) {
                    PopupUtil.dismiss(progressPopup);

                    PopupUtil.showMessage(this, R.string.label_network_error_toast_message, new NetworkErrorCallback(this));
                }
                break;
            case 1:
                showUpdateComplete();
                break;
            case 2:
                // The already-newest popup appears only when a popup was created earlier on this
                // screen.
                if (progressPopup != null) {
                    SettingsDatabase settingsDatabase = (AYApp.getInstance()).getSettings();
                    String message = getString(R.string.update_popup_db_update_list_message_db_info, (settingsDatabase.getPrimaryDbInfo()).value, (settingsDatabase.getSecondaryDbInfo()).value)
                            + "\n" + getString(R.string.update_popup_db_update_list_message_db_date, settingsDatabase.getDbUpdateDate().value);
                    showPopup(
                            getString(R.string.update_alert_already_newest_title),
                            getString(R.string.update_alert_already_newest), false,
                            R.drawable.ic_popup_alyac_line, true,
                            message, null, true);

                }
                break;
            case 4:
                if (progressPopup != null) {
                    showUpdateProcessing();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing and resuming are forwarded only when a popup has been created.
        if (progressPopup != null) {
            progressPopup.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (progressPopup != null) {
            progressPopup.resume();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Fires each time the popup is shown, sending both a screen name and an event.
        AYTracker.sendGoogleScreen("DB-update");
        AYTracker.sendFirebaseEvent("SV_DB_update");

    }
}
