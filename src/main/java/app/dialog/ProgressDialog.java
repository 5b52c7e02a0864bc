/*
 * Shows a transparent loading spinner with an optional title and message and tracks it through a
 * static instance, as InnerProgressDialog does. Unlike that class, it sets up its window in the
 * constructor, uses the LoadingDialogStyle theme, and none of its listeners report anything.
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
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.dorvira.alyac.R;

import app.log.Logger2;

public final class ProgressDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * The single tracked dialog; hideProgressDialog clears it, and the dismiss and cancel
     * listeners leave it as it is.
     */
    public static ProgressDialog instance;
    public final String title;
    public final String message;
    public TextView titleView;
    public TextView messageView;
    public ProgressBar progressBar;

    /**
     * Dismisses only when no owner activity is recorded and logs a window-detach
     * IllegalArgumentException; the reference is cleared on every path.
     */
    public static void hideProgressDialog() {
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

    public static void showProgressDialog(Context context, String title, String message, boolean cancelable) {
        // A null context or a finishing Activity hides any tracked dialog rather than showing a
        // new one.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            hideProgressDialog();
            return;
        }

        // A call made while one is visible is ignored, together with its title and message.
        if (ProgressDialog.instance != null && ProgressDialog.instance.isShowing()) {
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(context, title, message);
        progressDialog.setCancelable(cancelable);
        ProgressDialog.instance = progressDialog;
        ProgressDialog.instance.show();
    }

    public ProgressDialog(Context context, String title, String message) {
        super(context, R.style.LoadingDialogStyle);
        setOnShowListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        if (getWindow() != null) {
            // requestFeature has to come before setContentView, which here happens in onCreate
            // after construction.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // Null or empty text becomes "", which onCreate checks to hide the matching view.
        this.title = TextUtils.isEmpty(title) ? "" : title;
        this.message = TextUtils.isEmpty(message) ? "" : message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_loading);
        progressBar = findViewById(R.id.progress_bar_loading);
        titleView = findViewById(R.id.text_view_title);
        messageView = findViewById(R.id.text_view_message);

        progressBar.setInterpolator(new FastOutSlowInInterpolator());
        // For example, an empty title with a non-empty message shows only the message view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);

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
     * A cancel only closes the dialog; no event is posted.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }
}
