/*
 * Shows at most one loading dialog at a time, with an optional title and message, tracked through
 * the static current field. showProgressDialog creates and shows one only when the context is
 * usable and no tracked dialog is showing; otherwise it falls through to hideProgressDialog.
 * hideProgressDialog clears current in every branch, but dismisses only a showing dialog with no
 * owner activity.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import app.log.Logger2;

/**
 * LoadingCustomDialog
 * Loading Dialog 를 보여줄 Custom Dialog
 */
public class LoadingCustomDialog extends Dialog implements
        DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnCancelListener {


    /**
     * The one tracked dialog; shared by both static methods and cleared on every hide.
     */
    public static LoadingCustomDialog current;

    @BindView(R.id.progress_bar_loading)
    ProgressBar mLoadingProgress;

    @BindView(R.id.text_view_title)
    TextView mTitleTextView;

    @BindView(R.id.text_view_message)
    TextView mMessageTextView;

    public final String title;
    public final String message;

    /**
     * @param context comp with Activity
     * @param title   string
     * @param message string
     */
    public LoadingCustomDialog(Context context, String title, String message) {
        // Built with a dedicated style; the window flags below still apply on top of it.
        super(context, R.style.LoadingDialogStyle);
        setOnShowListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        // Null and empty both become "", so the fields are never null.
        this.title = TextUtils.isEmpty(title) ? "" : title;
        this.message = TextUtils.isEmpty(message) ? "" : message;
    }

    /**
     * 진행률 팝업 닫기
     */
    public static void hideProgressDialog() {
        // A dialog that is not showing, or that has an owner activity, is not dismissed, but the
        // reference is still dropped.
        if (current != null &&
                current.isShowing() &&
                current.getOwnerActivity() == null) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException e) {
                Logger2.exception(e);
            }
            current = null;
        } else {
            current = null;
        }
    }

    /**
     * @param context         comp activity
     * @param title           title
     * @param message         message
     * @param cancelable      cancelable
     */
    public static void showProgressDialog(Context context, String title, String message, boolean cancelable) {
        // A null context, or an Activity that is finishing, leads to hiding instead of showing;
        // any other Context is accepted.
        if (context != null && (!(context instanceof Activity) || !(((Activity) context).isFinishing()))) {
            // A showing dialog is kept as is; its title, message and cancelable setting are not
            // updated.
            if (current != null && current.isShowing()) {
                return;
            }
            current = new LoadingCustomDialog(context, title, message);
            current.setCancelable(cancelable);
            current.show();
        } else {
            LoadingCustomDialog.hideProgressDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.progress_loading);
        // Binds against this dialog's window once the layout is set, so the bound fields exist
        // only from here on.
        ButterKnife.bind(this);

        mLoadingProgress.setInterpolator(new FastOutSlowInInterpolator());

        // An empty title or message hides its view, so a dialog with neither shows only the
        // progress bar.
        mTitleTextView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(title);

        mMessageTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mMessageTextView.setText(message);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
