/*
 * Builds the charge screen, where a user turns loaded points into a charge, and keeps its labels
 * in step with the loader's answers. createView inflates the layout, and bindViews finds the views
 * and starts the first info load; refresh runs the same load behind a progress indicator. One
 * shared callback receives every loader answer: loaded info fills the labels and stores
 * chargeInfo, a charge result updates the balance and may open a link, and errors become toasts. A
 * charge runs through the confirm button, the dialog callback's positive choice, validatePoint and
 * requestCharge, in that order.
 */
package com.eltetec.offerwall.ui.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.dialog.callback.AbuseDialogCallback;
import com.eltetec.offerwall.common.dialog.progress.ActivityController;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.model.charge.BarcodeResult;
import com.eltetec.offerwall.model.charge.ChargeInfo;
import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.ui.history.EltetecHistoryActivity;
import com.eltetec.offerwall.utils.loader.InfoLoader;
import com.safedk.android.utils.Logger;

import util.CollectionUtils;

import java.text.DecimalFormat;

public class ChargeView {
    private static final String TAG = "b";

    private Context context;
    /**
     * Passed to every InfoLoader request; its display option decides whether progress is shown.
     */
    private OfferwallConfig session;

    private TextView idText;
    private TextView totalPointText;
    private TextView pointText;
    private EditText pointInput;

    private TextView warning1Text;
    private TextView warning2Text;

    /**
     * Suffix appended to every formatted amount; it stays "P" until loaded info supplies its own
     * unit.
     */
    private String unit;

    /**
     * Null until the first successful load; while it is null the text watcher ignores typing and
     * validatePoint rejects every amount.
     */
    private ChargeInfo chargeInfo;

    /**
     * Created on the first showProgress call and reused after that.
     */
    private ActivityController activityController;

    /**
     * Shared by the info load and the charge request, so every reply, success or failure, hides
     * the progress indicator first.
     */
    private InfoLoader.Callback2 infoCallback = new InfoLoader.Callback2() {
        @Override
        public void onLoaded(ChargeInfo info) {
            hideProgress();
            updateChargeInfo(info);
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();
            ErrorMessageFormatter formatter = new ErrorMessageFormatter(context);
            String errorMessage = formatter.getMessage(code, message);

            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResult(BarcodeResult result) {
            hideProgress();
            updateChargeResult(result);
        }
    };

    /**
     * Nothing is loaded here; loading starts from createView or refresh.
     */
    public ChargeView(Context context, OfferwallConfig session) {
        this.context = context;
        this.session = session;
        this.unit = "P";
    }

    public static String getTag() {
        return TAG;
    }

    private void loadInfo() {
        new InfoLoader(context, infoCallback).loadChargeInfo(session);
    }

    public void refresh() {
        showProgress();
        loadInfo();
    }

    /**
     * Returns the amount, or -1 after showing a toast. The input must be a non-empty int, at least
     * 1000, a multiple of 100, and no more than the current balance. With a balance of 2000: 1500
     * passes, 900 fails the minimum, 1550 fails the unit and 2500 fails the balance. The checks
     * run in that order, so 950 reports the minimum error, not the unit error. If chargeInfo is
     * not loaded yet, the balance check fails.
     */
    private int validatePoint() {
        String temp = pointInput.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            Toast.makeText(context, CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_charge_invalide_point_error", "string", context), Toast.LENGTH_SHORT).show();
            return -1;
        }
        int point = 0;

        try {
            // Text such as "-5" parses and then fails the minimum check, while non-digits or
            // values beyond int range land in the catch.
            point = Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(context, CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_charge_invalide_point_error", "string", context), Toast.LENGTH_SHORT).show();
            return -1;
        }

        if(point < 1000) {
            Toast.makeText(context, CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_charge_minimum_error", "string", context), Toast.LENGTH_SHORT).show();
            return -1;
        }
        else if (point % 100 > 0) {
            Toast.makeText(context, CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_charge_invalide_unit", "string", context), Toast.LENGTH_SHORT).show();
            return -1;
        }
        else if(chargeInfo == null || point > chargeInfo.getPoint()) {
            Toast.makeText(context, CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_charge_point_over", "string", context), Toast.LENGTH_SHORT).show();
            return -1;
        }
        return point;
    }

    private void hideProgress(){
        // Progress counts as visible unless the session's display option turns it off; a missing
        // session or option counts as visible. The same test guards showProgress.
        if(session == null || session.getDisplayOption() == null || session.getDisplayOption().isProgressVisible()) {
            try {
                if(activityController != null) {
                    activityController.hide();
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    private void showProgress(){
        if(session == null || session.getDisplayOption() == null || session.getDisplayOption().isProgressVisible()) {
            try {
                // The context is cast to Activity here; any failure, including a context that is
                // not an Activity, is caught and only printed, so the screen simply shows no
                // progress.
                if (!((Activity) context).isFinishing()) {
                    if (activityController == null) {
                        activityController = new ActivityController(context);
                    }
                    activityController.show();
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    public View createView() {
        Resources resources = context.getResources();
        // The layout is resolved by name in the host package and inflated without a parent, so the
        // caller attaches the returned view.
        View view = LayoutInflater.from(context).inflate(resources.getIdentifier("layout_eltetec_offerwall_charge_for_tmonet", "layout", context.getPackageName()), null, false);
        // Binding also starts the first info load, without a progress indicator.
        bindViews(view);
        return view;
    }

    public void hideKeyboard() {
        // Before createView, pointInput is null and the call does nothing.
        if (pointInput != null && context != null) {
            try {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(pointInput.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindViews(View view) {
        idText = (TextView) CollectionUtils.findView(context, context.getResources(), "text_eltetec_charge_id", "id", view);

        totalPointText = (TextView) CollectionUtils.findView(context, context.getResources(), "text_eltetec_charge_total_point", "id", view);

        pointText = (TextView) CollectionUtils.findView(context, context.getResources(), "text_eltetec_charge_point", "id", view);
        // Only the point label takes the color resource looked up by name.
        pointText.setTextColor(CollectionUtils.getColor(context, context.getResources(), "tmonet_color", "color", context.getResources()));

        warning1Text = (TextView) CollectionUtils.findView(context, context.getResources(), "text_eltetec_charge_warning1", "id", view);

        warning2Text = (TextView) CollectionUtils.findView(context, context.getResources(), "text_eltetec_charge_warning2", "id", view);

        pointInput = (EditText) CollectionUtils.findView(context, context.getResources(), "edit_eltetec_charge", "id", view);
        pointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before info has loaded leaves the label unchanged.
                if(chargeInfo == null){
                    return;
                }

                if (s == null || TextUtils.isEmpty(s.toString())) {
                    pointInput.getText().clear();
                    updatePointState(chargeInfo.getPoint(), 0);
                } else {
                    // Unparseable text leaves point at 0, so the label shows zero in use.
                    int point = 0;
                    try {
                        point = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Amounts up to 90000 update the label and larger ones are cleared with a
                    // toast: typing 90000 shows 90,000 in use, while adding a digit to get 90001
                    // clears the field. This cap is checked while typing, apart from the balance
                    // check in validatePoint.
                    if(point <= 90000) {
                        updatePointState(chargeInfo.getPoint(), point);
                    }
                    else{
                        Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_maximum_error", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
                        pointInput.getText().clear();
                        updatePointState(chargeInfo.getPoint(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Resources resources = context.getResources();
        ((TextView) CollectionUtils.findView(context, resources, "text_eltetec_point_history", "id", view)).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, EltetecHistoryActivity.class);
                // The isPoint flag is the only difference between the two history buttons: true
                // here, false below.
                intent.putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
                intent.putExtra("isPoint", true);
                safeStartActivity(context, intent);
            }
        });

        Resources resources1 = context.getResources();
        ((TextView) CollectionUtils.findView(context, resources1, "text_eltetec_charge_history", "id", view)).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, EltetecHistoryActivity.class);
                intent.putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
                intent.putExtra("isPoint", false);
                safeStartActivity(context, intent);
            }
        });

        Resources resources2 = context.getResources();
        ((TextView) CollectionUtils.findView(context, resources2, "text_eltetec_charge_confirm", "id", view)).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EltetecLog.info(TAG, "charge confirm");
                // The keyboard is hidden before the dialog appears.
                hideKeyboard();

                new ChargeConfirmDialog(context, new AbuseDialogCallback() {
                    @Override
                    public void onPositive() {
                        EltetecLog.info(ChargeView.getTag(), "onPositive");
                        // Validation runs only on the positive choice, so the dialog opens even
                        // for an invalid amount and any error shows as a toast afterwards; -1
                        // means rejected.
                        int point = validatePoint();
                        if (point > -1) {
                            requestCharge(point);
                        }
                    }

                    @Override
                    public void onNegative() {
                        // A negative choice only logs; the typed amount stays in the field.
                        EltetecLog.info(ChargeView.getTag(), "onNegative");
                    }
                }).show();
            }
        });

        // Called last, after every view is bound, because the load's callback writes to these
        // views.
        loadInfo();
    }

    private void requestCharge(int point) {
        // The answer arrives in infoCallback.onResult, or onError on failure, and both hide this
        // progress.
        showProgress();
        new InfoLoader(context, infoCallback).requestCharge(session, point);
    }

    private void updateChargeInfo(ChargeInfo info) {
        if (info != null) {
            this.chargeInfo = info;
            // The unit is set before any formatPoint call below, so all amounts use the loaded
            // unit; the in-use amount resets to 0 on each load.
            this.unit = info.getUnit();
            idText.setText(String.format(CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_charge_username", "string", context), info.getUserName()));
            totalPointText.setText(this.formatPoint(info.getPoint()));
            updatePointState(info.getPoint(), 0);
            warning1Text.setText(info.getWarning1());
            warning2Text.setText(info.getWarning2());
        }
    }

    private void updateChargeResult(BarcodeResult result) {
        // A null result or an empty barcode changes nothing on screen.
        if (result != null && !TextUtils.isEmpty(result.getBarcode())) {
            EltetecLog.debug(TAG, "updateChargeResult : barcode=" + result.getBarcode());
            // Relies on chargeInfo being loaded, which validatePoint requires before any charge
            // request; the balance becomes the point value returned with the result.
            this.chargeInfo.setPoint(result.getPoint());
            pointInput.getText().clear();
            this.updatePointState(this.chargeInfo.getPoint(), 0);
            if (result.getBarcode().startsWith("https://")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(result.getBarcode()));
                safeStartActivity(context, intent);
            }

        }
    }

    private void updatePointState(int total, int use) {
        String totalStr = formatPoint(total);
        String useStr = formatPoint(use);
        EltetecLog.info(TAG, "updatePointState : total=" + totalStr + ", use=" + useStr);
        // The format string takes the in-use amount first and the total second; with total 12345,
        // use 1500 and unit P the arguments are "1,500P" and "12,345P".
        pointText.setText(String.format(CollectionUtils.getString(context, context.getResources(), "eltetec_offerwall_tmonet_point", "string", context), useStr, totalStr));
    }

    private String formatPoint(int pointValue) {
        // The pattern groups thousands and keeps a single 0 for zero, using the default locale's
        // symbols: 1234567 becomes "1,234,567" plus the unit.
        return (new DecimalFormat("#,##0")).format(pointValue) + unit;
    }

    // Logs the call and skips a null intent before starting the activity
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
