/*
 * Shows a dialog over whatever is on screen by hosting it in an otherwise empty, transparent
 * activity. On creation it registers on two event-bus targets and posts a RequestDialog to the
 * dialog center for the dialog type named in its intent. A ResponseDialog from a CustomDialog for
 * the same dialog then drives closing, and a dismiss may first open the splash page when an app
 * update is needed. The activity also finishes on a RequestFinishDialogActivity event, or when it
 * is paused while the device is not locked.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorvira.alyac.event.Event;

import app.dialog.CustomDialog;
import app.dialog.DialogEventType;

import app.dialog3.DialogType;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import event.bus.EventBuses;
import event.bus.EventTarget;

import intents.ActionType;

import app.notify.AppUpdateChecker;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class DialogActivity
        extends AppCompatActivity {
    /**
     * Intent extra keys: the dialog type, which must be present, and an optional bundle passed on
     * to the dialog.
     */
    public static final String EXTRA_DIALOG_ID = "EXTRA_DIALOG_ID";
    
    public static final String EXTRA_DIALOG_BUNDLE_DATA = "EXTRA_DIALOG_BUNDLE_DATA";
    
    public DialogType dialogId;
    
    /**
     * True only between onResume and onPause; dismiss responses are ignored while it is false.
     */
    public boolean resumed;

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources remove the exit transition, so the host closes immediately.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not handled here. They are broadcast to every bus with the request code,
        // result code and data, tagged with this class as the sender.
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.ActivityRequestCode, requestCode);
        params.put(ParamKey.ActivityResultCode, resultCode);
        params.put(ParamKey.ActivityResultData, data);
        EventBuses.postToAll(EventType.OnActivityResult, params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Portrait is locked on every version except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LinearLayout bg = new LinearLayout(this);
        bg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bg.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        this.setContentView(bg);

        // Registration comes before the request is posted, so the response event can reach this
        // activity.
        EventBuses.registerBusStop(EventTarget.toItemActions, this);
        EventBuses.registerBusStop(EventTarget.toDialogActivity, this);

        Intent intent = this.getIntent();
        // With no intent the activity stays open and no dialog is requested. With an intent that
        // lacks the dialog id, it finishes at once.
        if (intent == null) {
            return;
        }
        if (!intent.hasExtra(DialogActivity.EXTRA_DIALOG_ID)) {
            this.finish();
        }
        else {
            this.dialogId = (DialogType)intent.getSerializableExtra(
                    DialogActivity.EXTRA_DIALOG_ID);
            Bundle bundleData = intent.getBundleExtra(DialogActivity.EXTRA_DIALOG_BUNDLE_DATA);

            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, this.dialogId);
            params.put(ParamKey.DialogBundleData, bundleData);
            // Flags that the dialog is to be shown in the current activity, which is this one.
            params.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);
            
            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
        EventBuses.unregisterBusStop(EventTarget.toDialogActivity, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Event event) {
        // Events without a sender are ignored, including finish requests.
        if (event.hasSender()) {
            final Class sender = event.getSender();
            
            if ((event.type == EventType.ResponseDialog) &&
                    (CustomDialog.class.isAssignableFrom(sender))) {
                final Object dialogId = event.params.get(ParamKey.DialogId);
                if (dialogId == this.dialogId) {
                    Object requester = event.params.get(ParamKey.Requester);
                    // Only responses whose requester is this class or a subclass, and that arrive
                    // while resumed, are acted on. Dialog event types other than dismiss are
                    // ignored.
                    if ((requester != null) &&
                            (this.getClass().isAssignableFrom((Class)requester)) && this.resumed) {
                        if (event.params.containsKey(ParamKey.DialogEventType)) {
                            DialogEventType dialogEventType =
                                    (DialogEventType)event.params.get(
                                            ParamKey.DialogEventType);
                            if (dialogEventType == DialogEventType.EVENT_TYPE_DISMISS) {
                                // On dismiss, show the splash page if an app update is needed, unless the dialog asked to skip it.
                                boolean isIgnoreSplash =
                                        event.params.getBoolean(ParamKey.IsIgnoreSplashActivity, false);
                                if (AppUpdateChecker.isNeedAppUpdate() && !isIgnoreSplash) {
                                    ActionType.ShowSplashPage.getItem().startAction(
                                            new Event(EventType.OnBtnClicked,
                                                    new ParamMap(this.getClass())));
                                }
                                
                                this.finish();
                            }
                        }
                    }
                }
            }
            else if (event.type == EventType.RequestFinishDialogActivity) {
                finish();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates what getIntent returns. The dialog id is read in onCreate, so a new intent
        // does not request another dialog.
        this.setIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        KeyguardManager km = (KeyguardManager)
                this.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Leaving the foreground with the device unlocked ends the activity. While the keyguard is
        // locked, it stays open.
        if (!km.isKeyguardLocked()) {
            this.finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
    }
}
