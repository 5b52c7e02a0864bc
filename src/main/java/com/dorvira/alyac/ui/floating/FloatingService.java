/*
 * Shows a view supplied in the start intent as a system overlay above whatever is on screen.
 * Everything happens in start commands, not on the IntentService worker. Each start first takes
 * down the previous overlay and then stops for the hide action. Otherwise it reads a serialized
 * FloatingView, wraps its view in a RelativeLayout, arms the two fade animators and attaches key
 * and touch listeners. It then adds the layout to the window manager and fades it in, or shows a
 * rejection toast and stops. The listener classes receive this service and work through its public
 * fields.
 */
package com.dorvira.alyac.ui.floating;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daimajia.androidanimations.library.fading_entrances.FadeInUpAnimator;
import com.daimajia.androidanimations.library.fading_exits.FadeOutDownAnimator;

import app.log.Logger2;
import app.model.HtmlUtils;
import app.toast.ToastUtils;
import app.util4.PermissionUtils;
import app.util4.ReceiverUtilsKt;
import app.util4.StringUtils;

import floating.BackKeyListener;
import floating.FloatingServiceLauncher;
import floating.FloatingView;
import floating.ServiceBackKeyListener;
import floating.ServiceCloseDialogReceiver;
import floating.ServiceHideAnimationListener;
import floating.ServiceShowAnimationListener;
import floating.TouchDismissListener;

/**
 * Service to display a view over any screen
 * (Launcher, App Screen).
 */

public class FloatingService extends IntentService {

    public static final String FLOATING_VIEW_DATA = "floating_view_data";

    /**
     * Only the hide action is checked, so any other action, including none, is treated as a
     * request to show.
     */
    public static final String SHOW_FLOATING_VIEW_ACTION = "SHOW_FLOATING_VIEW_ACTION";
    public static final String HIDE_FLOATING_VIEW_ACTION = "HIDE_FLOATING_VIEW_ACTION";

    /**
     * Supplies the view, fade duration, window layout params and permission-toast settings for the
     * current overlay, and is destroyed in clearFloatingView.
     */
    public FloatingView viewData;

    public RelativeLayout rootLayout;
    public View floatingView;
    public TouchDismissListener touchListener;
    public FadeInUpAnimator fadeInAnimator;
    public FadeOutDownAnimator fadeOutAnimator;

    //receives CLOSE_SYSTEM_DIALOGS broadcasts
    public ServiceCloseDialogReceiver closeReceiver;

    public FloatingService() {
        super("FloatingService");
    }


    /**
     * Takes down the overlay shown so far. A layout that was never added to the window is not
     * removed from it; any exception is logged rather than thrown. rootLayout is not reset afterwards.
     */
    public final void clearFloatingView() {
        try {
            if (rootLayout != null) {
                rootLayout.removeAllViews();
                if (rootLayout.getParent() != null) {
                    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(rootLayout);
                }
                viewData.destroy();
                // The same animator instances serve every start and gain new listeners each time,
                // so clearing them keeps callbacks from an earlier overlay from firing again.
                fadeInAnimator.removeAllListener();
                fadeOutAnimator.removeAllListener();
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created once per service instance; each start only resets their duration, target and
        // listeners.
        fadeInAnimator = new FadeInUpAnimator();
        fadeOutAnimator = new FadeOutDownAnimator();


        // Registered without export for the system close-dialogs broadcast, such as the one sent
        // when Home is pressed; the receiver is handed this service.
        closeReceiver = new ServiceCloseDialogReceiver(this);
        ReceiverUtilsKt.registerNotExportedReceiver(this, closeReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    @Override
    public void onDestroy() {
        clearFloatingView();
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing first makes each start replace a visible overlay instead of stacking a second
        // window.
        clearFloatingView();
        try {
            // A null intent throws here and is ignored; the next block hits the null again, logs
            // it and returns without showing anything.
            if (HIDE_FLOATING_VIEW_ACTION.equals(intent.getAction())) {
                stopSelf();
                return START_NOT_STICKY;
            }
        } catch (NullPointerException e) {
        }

        try {
            viewData = (FloatingView) intent.getExtras().getSerializable(FLOATING_VIEW_DATA);

            rootLayout = new RelativeLayout(getBaseContext());
            final RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLayout.setLayoutParams(rootLayoutParams);
            rootLayout.setVisibility(View.VISIBLE);

            floatingView = viewData.getView(this);
            floatingView.setVisibility(View.VISIBLE);

            fadeInAnimator.setDuration(viewData.getFadeDuration());
            fadeOutAnimator.setDuration(viewData.getFadeDuration());

            // Both animators target the root layout, so the whole overlay fades rather than only
            // the inner view.
            fadeOutAnimator.prepare(rootLayout);
            fadeInAnimator.prepare(rootLayout);
            fadeOutAnimator.addAnimatorListener(new ServiceHideAnimationListener(this));
            fadeInAnimator.addAnimatorListener(new ServiceShowAnimationListener(this));

            rootLayout.setOnKeyListener(new BackKeyListener(this));


            touchListener = new TouchDismissListener(this);

            rootLayout.setOnKeyListener(new ServiceBackKeyListener(this));
            floatingView.setOnTouchListener(touchListener);

            rootLayout.addView(floatingView);
        } catch (NullPointerException n) {
            Logger2.exception(n);
            return START_NOT_STICKY;
        }

        // Display the floating view unless the permission is missing and a rejection toast is configured.
        if (PermissionUtils.canDrawOverlays(this) || !viewData.isRejectPermissionShowToast() || viewData.rejectPermissionStringRes() == 0) {
            try {
                // Example: with permission granted the overlay is always attempted. Without it, a
                // true toast flag and a non-zero string resource take the else branch. A false
                // flag or a zero resource still comes here, where a refusal by the window manager
                // is only logged.
                final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(rootLayout, viewData.getLayoutParams());
                fadeInAnimator.start();
            } catch (Exception e) {
                Logger2.exception(e);
            }
        } else { // Does not display a screen because there is no permission.
            // The launcher helper builds the message from viewData; text that looks like HTML is
            // rendered as styled text.
            String reject = FloatingServiceLauncher.resolveRejectPermissionToastMessage(this, viewData);
            ToastUtils.showToast(
                    getApplicationContext(),
                    StringUtils.isHtml(reject)
                            ? HtmlUtils.fromHtml(reject) : reject,
                    Toast.LENGTH_LONG);
            // Stopping leads to onDestroy, which runs clearFloatingView on a layout that was never
            // added to the window.
            stopSelf();
        }

        // Not sticky, so the system does not restart a killed service with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        //not used; the view is handled in onStartCommand
    }

}
