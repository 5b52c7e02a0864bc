/*
 * Shows one transparent, untitled loading spinner with an optional message and tracks it through a
 * static instance. showProgressDialog builds and shows it, hideProgressDialog dismisses it and
 * clears the reference, and a user cancel posts a ResponseProgressDialog event to page fragments.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import event.bus.EventBuses;
import event.bus.EventTarget;

public final class InnerProgressDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * Shared between show and hide so that one dialog is tracked at a time; hideProgressDialog
     * clears it, but the dismiss and cancel listeners do not.
     */
    public static InnerProgressDialog instance;
    public String message;
    public TypefaceTextView messageView;
    public ProgressBar progressBar;

    public static void hideProgressDialog() {
        // Only a dialog with no owner activity is dismissed here; otherwise, or when nothing is
        // showing, the reference is just dropped.
        if (instance != null && instance.isShowing() && instance.getOwnerActivity() == null) {
            try {
                instance.dismiss();
            } catch (IllegalArgumentException e) {
                Logger2.exception(e);
            }
            instance = null;
        } else {
            instance = null;
        }
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        // A null context or a finishing Activity cannot host a dialog, so any tracked dialog is
        // hidden instead.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            hideProgressDialog();
            return;
        }

        // While one is visible, further calls do nothing, so a second message is not shown.
        if (InnerProgressDialog.instance != null && InnerProgressDialog.instance.isShowing()) {
            return;
        }

        InnerProgressDialog progressDialog = new InnerProgressDialog(context);
        progressDialog.setOnShowListener(progressDialog);
        progressDialog.setOnDismissListener(progressDialog);
        progressDialog.setOnCancelListener(progressDialog);
        if (progressDialog.getWindow() != null) {
            // Window features must be requested before content is set, and onCreate sets the
            // content later, when the dialog is shown.
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        progressDialog.message = TextUtils.isEmpty(message) ? "" : message;
        // The setCancelable(cancelable) call just after overrides this one, so the argument
        // decides whether the dialog can be cancelled.
        progressDialog.setCancelable(true);
        InnerProgressDialog.instance = progressDialog;
        InnerProgressDialog.instance.setCancelable(cancelable);
        InnerProgressDialog.instance.show();
    }

    public InnerProgressDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inner_progress_loading);
        progressBar = findViewById(R.id.progress_bar_loading);
        messageView = findViewById(R.id.text_view_message);

        progressBar.setInterpolator(new FastOutSlowInInterpolator());

        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }

    /**
     * Only a cancel posts this event; a dismiss through hideProgressDialog does not.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        ParamMap paramMap = new ParamMap(InnerProgressDialog.class);
        paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_CANCEL);
        EventBuses.postTo(EventType.ResponseProgressDialog, paramMap, EventTarget.toPageFragments);
    }
}
