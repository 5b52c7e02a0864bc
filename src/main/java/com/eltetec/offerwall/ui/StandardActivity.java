/*
 * Gives offerwall activities a common base: a loading controller, toast helpers, a
 * runtime-permission flow, network and package checks, and setup of the ticket header and footer
 * views. The permission flow spans two methods. requestAppPermissions stores the callback in a
 * field, may first show the terms dialog, and asks the system with request code 0.
 * onRequestPermissionsResult then reports the outcome through that same stored callback. The
 * header and footer setup find their views by resource name, so the subclass layout must define
 * those ids before these methods are called.
 */
package com.eltetec.offerwall.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialog;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialogCallback;
import com.eltetec.offerwall.common.dialog.loading.ActivityController;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.preference.OfferwallPreferences;
import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class StandardActivity extends Activity {

    private final static String logTag = StandardActivity.class.getSimpleName();

    /**
     * Created lazily by startController and kept afterwards, so repeated show and dismiss cycles
     * reuse one instance.
     */
    private ActivityController controller;
    /**
     * Set on every requestAppPermissions call and read later by the permission result and by the
     * dialog's reject path, so only the most recent request's callback is notified.
     */
    private PermissionCallback permissionListener;

    /**
     * Releases the loading controller once the superclass teardown has run; an exception from the
     * release is printed and not rethrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EltetecLog.info(logTag, "onDestroy");
        try {
            releaseController();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is finishing; otherwise it creates the controller on first
     * use and shows it, printing any failure.
     */
    public void startController() {
        try {
            if (!isFinishing()) {
                if (controller == null) {
                    controller = new ActivityController(this);
                }

                controller.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a controller that was created, and keeps the reference so a later
     * startController shows the same instance again.
     */
    public void releaseController() {
        try {
            if (controller != null) {
                controller.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition; it must follow super.finish()
        // to apply to this activity's closing.
        overridePendingTransition(0, 0);
    }

    /**
     * Request code 0 is the code requestAppPermissions uses, so any other code, or an empty result
     * array such as from a cancelled request, ends in onDenied. For example, results {GRANTED,
     * DENIED} stop the loop at the second entry and report a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        EltetecLog.info(logTag, "onRequestPermissionResult : requestCode=" + requestCode +
                ", permission length=" + permissions.length + ", grantResult length=" +
                grantResults.length);

        if (requestCode == 0 && grantResults.length > 0) {
            boolean isGrantedAll = true;
            for (int i : grantResults) {
                if (i != (PackageManager.PERMISSION_GRANTED)) {
                    isGrantedAll = false;
                    break;
                }
            }

            if (isGrantedAll) {
                EltetecLog.info(logTag, "permission accepted");
                permissionListener.onGranted();
                // The superclass is told of the result on both paths, after the listener has run.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }

        EltetecLog.warn(logTag, "permission denied");
        permissionListener.onDenied();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showToast(String message, int duration) {
        try {
            Toast.makeText(this, message, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastRes(int messageRes, int duration) {
        try {
            Toast.makeText(this, messageRes, duration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPermissionListener(PermissionCallback permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Only permissions not yet granted are requested. For example, with [CAMERA, STORAGE] where
     * CAMERA is granted, only STORAGE goes to the system. If every permission is already granted,
     * onGranted is called at once and no prompt or dialog appears.
     */
    public void requestAppPermissions(ArrayList<String> permissions,
                                      final PermissionCallback permissionListener) {
        EltetecLog.info(logTag, "requestPermission : size=" + permissions.size());
        setPermissionListener(permissionListener);
        ArrayList<String> currentPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            if (checkSelfPermission(permissions.get(i)) !=
                    PackageManager.PERMISSION_GRANTED) {
                currentPermissions.add(permissions.get(i));
            }
        }
        EltetecLog.info(logTag, "current permission size=" + currentPermissions.size());

        if (currentPermissions.size() > 0) {
            final String[] grantPermissions =
                    currentPermissions.toArray(new String[currentPermissions.size()]);

            // The stored agreement flag defaults to false, so until it is set the terms dialog
            // always comes before the system prompt.
            String offerwallTermsAgreeKey = "offerwall_terms_agree_key";
            boolean offerwallTermsAgree = OfferwallPreferences.getInstance().getBoolean(this, offerwallTermsAgreeKey, false);

            if (offerwallTermsAgree) {
                requestPermissions(grantPermissions, 0);
            } else {
                // Terms not agreed yet: ask first, then request the permissions
                AbuseDialog abuseDialog = new AbuseDialog(this, new AbuseDialogCallback() {
                    @Override
                    public void onAccept() {
                        requestPermissions(grantPermissions, 0);
                    }

                    @Override
                    public void onReject() {
                        // Rejecting the terms reports a denial without asking the system at all.
                        StandardActivity.this.permissionListener.onDenied();
                    }
                });

                // The dialog is shown only while the activity is alive; if it is finishing,
                // neither dialog callback runs and the listener is never told. The texts are
                // looked up by resource name, and getIdentifier yields 0 for a missing name.
                if (!isFinishing()) {
                    try {
                        int contentRes = getResources().getIdentifier("eltetec_offerwall_agree",
                                "string", getPackageName());
                        int yesBtnRes = getResources().getIdentifier("eltetec_offerwall_accept",
                                "string", getPackageName());
                        int noBtnRes = getResources().getIdentifier("eltetec_offerwall_reject",
                                "string", getPackageName());

                        abuseDialog.show(0, contentRes, yesBtnRes, noBtnRes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            permissionListener.onGranted();
        }
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; no active
     * network, or an active network of any other type, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;

        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    EltetecLog.info(logTag, "checkForNetwork : wifi activated");
                    wifiAvailable = true;
                }

                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    EltetecLog.info(logTag, "checkForNetwork : mobile activated");
                    mobileAvailable = true;
                }

                if (!wifiAvailable && !mobileAvailable) {
                    EltetecLog.warn(logTag, "checkForNetwork : wifi and mobile deactivated");
                    return false;
                }

                return true;
            }
        }

        EltetecLog.warn(logTag, "checkForNetwork : wifi and mobile deactivated");
        return false;
    }

    /**
     * Treats null and the literal text "null" as not installed without asking the PackageManager;
     * any other name counts as installed only if getPackageInfo finds it.
     */
    public boolean isPackageNotInstalled(String packageName) {
        boolean notInstalled = true;

        if (packageName != null && !packageName.equals("null")) {
            PackageManager packageManager = getPackageManager();

            try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                notInstalled = false;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            EltetecLog.debug(logTag, "isNotInstalled : " + packageName + ", result=" + notInstalled);
        }

        return notInstalled;
    }

    /**
     * Needs the current layout to contain the three ticket header ids; a missing id makes
     * findViewById return null. The back area closes the activity, and SRC_IN tints the icon's
     * opaque pixels with textColor.
     */
    public void setupTicketHeader(int textColor, String title) {
        TextView titleText = (TextView) findViewById(getResources()
                .getIdentifier("text_ticket_title", "id", getPackageName()));
        titleText.setText(title);

        LinearLayout backLayout = (LinearLayout) findViewById(getResources()
                .getIdentifier("layout_ticket_back", "id", getPackageName()));
        backLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        ImageView backIcon = (ImageView) findViewById(getResources()
                .getIdentifier("image_ticket_back", "id", getPackageName()));
        backIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
    }

    public void setupFooter(final OfferwallConfig config) {
        RelativeLayout footerLayout = (RelativeLayout) findViewById(getResources()
                .getIdentifier("layout_eltetec_ticket_footer_container", "id",
                        getPackageName()));
        footerLayout.setBackgroundColor(config.getFooterInfo().getBackgroundColor());

        LinearLayout footerLogoLayout = (LinearLayout) findViewById(getResources()
                .getIdentifier("layout_eltetec_footer_logo", "id", getPackageName()));
        if (!TextUtils.isEmpty(config.getFooterInfo().getLinkUrl())) {
            if (config.getFooterInfo().getLinkUrl().startsWith("https://") ||
                    config.getFooterInfo().getLinkUrl().startsWith("http://")) {
                footerLogoLayout.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(config.getFooterInfo().getLinkUrl()));
                        startActivity(intent);
                    }
                });
            }
        }

        TextView footerTitle = (TextView) findViewById(getResources()
                .getIdentifier("text_eltetec_footer_title", "id", getPackageName()));
        // An empty title keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(config.getFooterInfo().getTitle())) {
            footerTitle.setText(config.getFooterInfo().getTitle());
        }

        LinearLayout footerQuestionLayout = (LinearLayout) findViewById(getResources()
                .getIdentifier("layout_eltetec_footer_question", "id", getPackageName()));
        footerQuestionLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The whole config travels to the contact screen under the extra key "userInfo".
                Intent intent = new Intent(StandardActivity.this, EltetecContactActivity.class);
                intent.putExtra("userInfo", config);
                startActivity(intent);
            }
        });
    }

    /**
     * The pattern groups thousands and always shows at least one digit, so 1234567 becomes
     * "1,234,567" with a comma separator and 0 becomes "0"; the separator follows the default
     * locale.
     */
    public String formatNumber(int number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        return decimalFormat.format(number);
    }

}
