/*
 * Dialog-style activity shown after an app is installed or updated. It keeps the app in a
 * NewPackModel, observes it, and redraws through updateView on every notification. Dangerous apps
 * get a delete-or-cancel layout; others get exclude, OK and a management link. onClick routes taps
 * to the detail screen, exclusion, deletion with a scan-cache update, or closing, and results from
 * the detail screen reload the model. On resume, a removed package flushes the cache, may show a
 * dialog, and finishes. Back is ignored.
 */
package com.dorvira.alyac.ui.prog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.prog.AppInfoDetail;
import com.dorvira.alyac.engine.prog.AppRiskHelper;
import com.dorvira.alyac.store.AppScanCache;
import com.dorvira.alyac.ui.dialog.ContentDialog;
import com.dorvira.alyac.ui.helper.DialogHelper;
import com.dorvira.alyac.ui.helper.AYBaseActivity;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.DeviceTypeUtil;
import com.dorvira.alyac.view.AYRatingView;
import com.dorvira.sdk.data.model.ScanRecord;

import java.util.Observable;
import java.util.Observer;

public class AYNewPackDialogActivity extends AYBaseActivity implements View.OnClickListener, Observer {

    NewPackModel model;

    ImageView iconView;
    TextView nameView;
    AYRatingView ratingView;
    AYRatingView secondRatingView;
    TextView unknownRatingText;
    /**
     * Created afresh in each onCreate and used by the delete button and the resume check.
     */
    AppScanCache appCache;

    /**
     * Flags 0 are enough here because only the NameNotFoundException matters: it means the package
     * is gone.
     */
    private boolean isPackageInstalled() {
        try {
            getPackageManager().getPackageInfo(model.getAppInfo().getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing until the model holds app info, and calls model.prepare before reading it. A
     * second rating below zero counts as unknown, so a text replaces the stars.
     */
    @SuppressWarnings("deprecation")
    public void updateView() {
        if (model != null && model.getAppInfo() != null) {

            model.prepare();
            try {
                // If the icon lookup fails, the exception is only logged and the previous image
                // stays.
                iconView.setImageDrawable(getPackageManager().getApplicationIcon(model.getAppInfo().getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            nameView.setText(model.getAppInfo().getAppName());
            ratingView.setRating(model.getAppInfo().getRating());

            if (model.getAppInfo().getSecondRating() < 0) {
                unknownRatingText.setVisibility(View.VISIBLE);
                secondRatingView.setVisibility(View.GONE);
            } else {
                unknownRatingText.setVisibility(View.GONE);
                secondRatingView.setVisibility(View.VISIBLE);
                secondRatingView.setRating(model.getAppInfo().getSecondRating());
            }

            // Computed once and reused for the buttons, level icon, level text and delete label.
            boolean isDangerousApp = AppRiskHelper.isDangerous(model.getAppInfo());

            if (isDangerousApp) {
                findViewById(R.id.text_view_new_package_dialog_delete_cancel_button).setVisibility(View.VISIBLE);
                findViewById(R.id.text_view_new_package_dialog_exclusive_button).setVisibility(View.GONE);
                findViewById(R.id.text_view_new_package_dialog_ok_button).setVisibility(View.GONE);
                findViewById(R.id.text_view_dangerous_app_message).setVisibility(View.VISIBLE);
                findViewById(R.id.text_view_app_management_link).setVisibility(View.GONE);
            } else {
                findViewById(R.id.text_view_new_package_dialog_delete_cancel_button).setVisibility(View.GONE);
                findViewById(R.id.text_view_new_package_dialog_exclusive_button).setVisibility(View.VISIBLE);
                findViewById(R.id.text_view_new_package_dialog_ok_button).setVisibility(View.VISIBLE);
                findViewById(R.id.text_view_dangerous_app_message).setVisibility(View.GONE);
                findViewById(R.id.text_view_app_management_link).setVisibility(View.VISIBLE);
            }

            ImageView levelIcon = (ImageView) findViewById(R.id.image_view_new_package_warning_level);
            if (isDangerousApp) {
                levelIcon.setImageResource(R.drawable.ic_popup_appcheck_danger);
            } else {
                levelIcon.setImageResource(R.drawable.ic_popup_check_danger);
            }

            TextView levelText = (TextView) findViewById(R.id.text_view_new_package_warning_level);
            if (isDangerousApp) {
                levelText.setText(Html.fromHtml(getString(R.string.new_package_dialog_dangerous_level_text)));
            } else {
                levelText.setText(Html.fromHtml(getString(R.string.new_package_dialog_warning_level_text)));
            }

            TextView deleteLinkText = (TextView) findViewById(R.id.text_view_new_package_dialog_delete_button);

            if (isDangerousApp) {
                deleteLinkText.setText(R.string.new_package_dialog_delete_now_text);
            } else {
                deleteLinkText.setText(R.string.new_package_dialog_delete_text);
            }
        }
    }

    /**
     * Every close path, including the OK button and the resume check, starts the return intent
     * afterwards when DeviceTypeUtil.isEnabled() is true.
     */
    @Override public void finish() {
        super.finish();

        if ( DeviceTypeUtil.isEnabled() ) {
            startActivity(AYApp.getInstance().getReturnIntent());
        }
    }

    /**
     * Request code 0; the detail activity answers with 1111 when the model should reload.
     */
    public void openDetail() {
        Intent intent = new Intent(getApplicationContext(), AYApp.getInstance().getActivityProvider().getPackDetailActivity());
        intent.putExtra("app_data", model.getAppInfo());
        startActivityForResult(intent, 0);
    }

    /**
     * The dialog cannot be dismissed by cancelling. The positive button runs DeleteCancelListener
     * and the negative one gets a null listener.
     */
    protected void showDeleteCancelDialog() {
        Spanned message = Html.fromHtml(getString(R.string.new_package_dialog_delete_cancel_message, model.getAppInfo().getAppName()));

        View content = View.inflate(this, R.layout.new_package_delete_cancel_dialog_layout, null);
        ((TextView) content.findViewById(R.id.text_view_new_package_delete_cancel_message)).setText(message);

        ContentDialog d = new ContentDialog(this);
        d.setCancelable(false);
        d.show();
        d.setCustomContentView(content);
        d.setPositiveListener(new DeleteCancelListener(this));
        d.setNegativeListener((View.OnClickListener) null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on 1111 for any request code, so a 1111 result for request 1 reloads twice.
        if (resultCode == 1111) {
            model.reload();
        }

        // For request 1, a still-dangerous app triggers notifyAppChanged and a toast; the model
        // reloads either way.
        if (requestCode == 1) {
            String message;

            if (AppRiskHelper.findDangerousApp(this, model.getAppInfo()) != null) {
                AYApp.getInstance().notifyAppChanged();
                message = getString(R.string.label_prog_ex_danger_toast_message);
                ToastHelper.show(this, message, Toast.LENGTH_SHORT);
            }

            model.reload();
        }
    }

    @Override public void onBackPressed() {
        // Back key is ignored while this dialog is shown
    }

    @Override public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.linear_layout_new_package_detail) {

            openDetail();

        } else if (id == R.id.text_view_new_package_dialog_exclusive_button) {

            model.excludeApps("newPack", new AppInfoDetail[] { model.getAppInfo() });

        } else if (id == R.id.text_view_new_package_dialog_delete_button) {
            // Marks the cached record as "REAL_TIME" with an empty detail and puts it back before
            // update(), so the update sees the changed record. With no record, only update() runs.
            AppScanCache cache = appCache;

            String packageName = model.getAppInfo().getPackageName();
            ScanRecord record = cache.getRecord(packageName);
            if (record != null) {
                record.setSource("REAL_TIME");
                record.setDetail("");
                cache.records.put(packageName, record);
            }

            appCache.update(model.getAppInfo().getPackageName());

            // The app is deleted after the cache has been updated.
            model.deleteApps(new AppInfoDetail[] { model.getAppInfo() });

        } else if (id == R.id.text_view_new_package_dialog_ok_button) {

            finish();

        } else if (id == R.id.text_view_new_package_dialog_delete_cancel_button) {

            showDeleteCancelDialog();

        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_pack_layout);

        // setFinishOnTouchOutside needs API 11; false keeps the dialog open when the user taps
        // outside it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }

        setFragment(NewPackModel.class);

        // model is an instance field, so it is null on every new instance and this block runs on
        // each creation, recreation included. That keeps each registration paired with the
        // unregister in onDestroy.
        if (savedInstanceState == null || model == null) {
            model = (NewPackModel)getModelFragment();
            model.setAppInfo((AppInfoDetail)getIntent().getParcelableExtra("app_data"));
            model.registerObserver((Observer)this);
        }

        appCache = new AppScanCache();

        iconView = (ImageView) findViewById(R.id.new_pack_icon);
        nameView = (TextView) findViewById(R.id.new_pack_new_pack_name);
        ratingView = (AYRatingView) findViewById(R.id.new_pack_rating_1);
        secondRatingView = (AYRatingView) findViewById(R.id.new_pack_rating_2);
        unknownRatingText = (TextView) findViewById(R.id.new_pack_rating_2_unknown);
        ratingView.setDrawable(R.drawable.ic_app_score_on);
        secondRatingView.setDrawable(R.drawable.ic_app_score_on);

        findViewById(R.id.linear_layout_new_package_detail).setOnClickListener(this);
        findViewById(R.id.text_view_new_package_dialog_delete_button).setOnClickListener(this);
        findViewById(R.id.text_view_new_package_dialog_exclusive_button).setOnClickListener(this);
        findViewById(R.id.text_view_new_package_dialog_ok_button).setOnClickListener(this);
        findViewById(R.id.text_view_new_package_dialog_delete_cancel_button).setOnClickListener(this);

        // The action "IS_UPDATE_PACKAGE" selects the "updated" title; any other action selects
        // "installed".
        boolean isUpdate = "IS_UPDATE_PACKAGE".equals(getIntent().getAction());
        ((TextView) findViewById(R.id.text_view_new_package_dialog_title)).setText(isUpdate ? R.string.label_new_pack_updated : R.string.label_new_pack_installed);

        // Draws from what the model holds now; onPostCreate then calls model.reload().
        updateView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if ( model != null )
            model.unregisterObserver(this);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        model.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if ( isPackageInstalled() ) {
        } else {
            appCache.flush();
            // The dialog shows only when the removed app was dangerous and DeviceTypeUtil is not
            // enabled; finish() afterwards covers the enabled case.
            if (AppRiskHelper.isDangerous(model.getAppInfo()) && !DeviceTypeUtil.isEnabled()) {
                DialogHelper.show(getApplicationContext(), 2);
            }
            finish();
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications are ignored once the activity is finishing. updateView runs on the
        // notifying thread, while NewPackUiUpdater is posted to the UI thread only when the app is
        // still found dangerous.
        if ( !isFinishing() ) {
            updateView();

            if ( AppRiskHelper.findDangerousApp(this, model.getAppInfo()) != null ) {
                runOnUiThread(new NewPackUiUpdater(this));
            }
        }
    }
}
