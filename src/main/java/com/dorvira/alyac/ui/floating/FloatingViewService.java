/*
 * Shows a floating message or custom layout over other apps, configured by a Serializable
 * FloatingSettings from the start intent. Each start removes the previous root view and stops the
 * service for the hide action. Otherwise it builds fade animations, inflates the root layout and
 * fills it with the default text-and-icon group (type 1) or a custom layout (type 0). The content
 * view gets the configured margins and size, and the root is added as an overlay window and faded
 * in. Without overlay permission the configured text is shown as a toast instead.
 */
package com.dorvira.alyac.ui.floating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core.LayoutResources;
import app.resources3.ViewIds;

import app.model.HtmlUtils;
import app.toast.ToastUtils;
import app.util4.PermissionUtils;
import app.util4.ReceiverUtilsKt;
import app.util4.StringUtils;
import app.util4.VersionChecks;

import floating.FloatingSettings;
import floating.ViewBackKeyListener;
import floating.ViewCloseDialogReceiver;
import floating.ViewHideAnimationListener;
import floating.ViewShowAnimationListener;
import floating.ViewTouchListener;

/**
 * Service to display a view over any screen
 * (Launcher, App Screen).
 */
public class FloatingViewService extends Service {

    public static final String FLOATING_VIEW_DATA = "floating_view_data";

    public static final String SHOW_FLOATING_VIEW_ACTION = "SHOW_FLOATING_VIEW_ACTION";
    public static final String HIDE_FLOATING_VIEW_ACTION = "HIDE_FLOATING_VIEW_ACTION";

    /**
     * Settings for the current start: animation durations, layout type, text, icon, margins, sizes
     * and window placement.
     */
    public FloatingSettings viewConfig;

    public ViewShowAnimationListener showListener;
    public ViewHideAnimationListener hideListener;
    public ViewTouchListener touchListener;
    public ViewGroup rootView;
    public View contentView;
    public AlphaAnimation showAnimation;
    public AlphaAnimation hideAnimation;

    //receives CLOSE_SYSTEM_DIALOGS broadcasts
    public ViewCloseDialogReceiver closeReceiver;


    /**
     * Removes the current root from the window. Any exception is ignored, such as the one the
     * window manager throws for a view it never added, and rootView keeps its reference.
     */
    public final void removeRootView() {
        try {
            if (rootView != null) {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    windowManager.removeView(rootView);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered without export for the system close-dialogs broadcast; the receiver is handed
        // this service.
        closeReceiver = new ViewCloseDialogReceiver(this);
        ReceiverUtilsKt.registerNotExportedReceiver(this, closeReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    @Override
    public void onDestroy() {
        removeRootView();
        super.onDestroy();
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first means a new start replaces a visible overlay rather than adding a second
        // window.
        removeRootView();

        try {
            // A null intent throws here and is ignored; the next block hits it again and returns.
            if (HIDE_FLOATING_VIEW_ACTION.equals(intent.getAction())) {
                stopSelf();
                return START_NOT_STICKY;
            }
        } catch (NullPointerException e) {

        }

        try {
            viewConfig = (FloatingSettings) intent.getSerializableExtra(FLOATING_VIEW_DATA);
        } catch (NullPointerException e) {
            return START_NOT_STICKY;
        }

        // create animations
        showListener = new ViewShowAnimationListener(this);
        hideListener = new ViewHideAnimationListener(this);
        touchListener = new ViewTouchListener(this);

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        // With the default flag set the fade takes 3000 ms, otherwise the configured value. For
        // example, a false flag and 500 give a 500 ms fade-in; the hide animation follows the same
        // rule.
        showAnimation.setDuration(
                viewConfig.useDefaultShowAnimationDuration
                        ? 3000L
                        : viewConfig.showAnimationDuration);
        showAnimation.setAnimationListener(showListener);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(
                viewConfig.useDefaultHideAnimationDuration
                        ? 3000L
                        : viewConfig.hideAnimationDuration);
        hideAnimation.setAnimationListener(hideListener);


        // Inflated with no parent, so a fresh tree is built on every start.
        rootView = (ViewGroup) View.inflate(getApplicationContext(), LayoutResources.floating_service_layout, null);
        if (viewConfig.type == 1) {    //default message layout
            contentView = rootView.findViewById(ViewIds.linear_layout_floating_group);

            final TextView textView = rootView.findViewById(ViewIds.text_view_floating_message);
            final ImageView iconView = rootView.findViewById(ViewIds.imageview_floating_icon);

            // The same string resource is the overlay message and, when permission is missing, the
            // toast text.
            String text = getString(viewConfig.textResourceId);
            textView.setText(StringUtils.isHtml(text)
                    ? HtmlUtils.fromHtml(text)
                    : text);
            // A positive icon resource shows the icon; zero or a negative value hides it so it
            // takes no space.
            iconView.setVisibility(
                    viewConfig.iconResId > 0
                            ? ImageView.VISIBLE
                            : ImageView.GONE);

            //사용자가 설정한 아이콘 정보
            if (viewConfig.iconResId > 0) {
                iconView.setImageResource(viewConfig.iconResId);
            }
            textView.setGravity(viewConfig.textViewGravity);

        } else if (viewConfig.type == 0) {    //custom type layout
            // Type 0 discards the default children. The custom layout is inflated without a
            // parent, so it gets default layout params from rootView in addView.
            rootView.removeAllViews(); //clear default view
            contentView = View.inflate(getApplicationContext(), viewConfig.contentViewId, null);
            rootView.addView(contentView);  //insert custom view
        }

        // The cast holds only when rootView hands out FrameLayout.LayoutParams to its children.
        final FrameLayout.LayoutParams contentViewLp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentViewLp.setMargins(viewConfig.layoutLeftMargin, viewConfig.layoutTopMargin, viewConfig.layoutRightMargin, viewConfig.layoutBottomMargin);
        contentViewLp.width = viewConfig.viewWidth;
        contentViewLp.height = viewConfig.viewHeight;
        contentView.setLayoutParams(contentViewLp);

        rootView.setOnKeyListener(new ViewBackKeyListener(this));
        // Root and content view share one touch listener, so touches on either reach the same
        // handler.
        rootView.setOnTouchListener(touchListener);

        contentView.setOnTouchListener(touchListener);

        // The view can only be added to the window when the overlay permission is granted
        if (PermissionUtils.canDrawOverlays(this)) {
            // Uses the overlay window type on Android O and later and the phone type before. Not
            // focusable, so key focus stays with the app below. Not touch-modal, so touches
            // outside the window pass to windows behind it. Watch-outside still reports those
            // touches to the root view as outside events.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    viewConfig.windowLayoutWidth,
                    viewConfig.windowLayoutHeight,
                    VersionChecks.isOverO()
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
            params.gravity = viewConfig.windowLayoutGravity;
            // y is an offset from the edge chosen by the configured gravity.
            params.y = viewConfig.windowLayoutYPosition;

            try {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    windowManager.addView(rootView, params);
                }
                // Only the content view fades; the root stays fully visible.
                contentView.startAnimation(showAnimation);
            } catch (Exception e) {
                Log.e("FloatingViewService", "Unable to add floating view", e);
                // A failed add stops the service so no half-built overlay remains.
                stopSelf();
            }
        } else {
            // Without permission the message appears as a long toast and the service is left
            // running.
            String text = getString(viewConfig.textResourceId);
            ToastUtils.showToast(
                    getApplicationContext(),
                    StringUtils.isHtml(text)
                            ? HtmlUtils.fromHtml(text) : text,
                    Toast.LENGTH_LONG);
        }

        // Not sticky, so a killed service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
