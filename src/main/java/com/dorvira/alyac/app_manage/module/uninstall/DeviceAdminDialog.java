/*
 * Dialog that asks the user to revoke device-admin status for one package so it can be
 * uninstalled. It takes the package name and uninstall type as arguments and saves them across
 * recreation. Its message sits inside the shared custom dialog layout, with one positive button.
 * That button opens the system screen for the package's active admin component and falls back to
 * the general device-admin list on failure. Close and neutral clicks notify the optional dismiss
 * listener before dismissing.
 */
package com.dorvira.alyac.app_manage.module.uninstall;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.safedk.android.utils.Logger;

import appremove.AdminUnlockDialogListener;
import appremove.AnalyticsAction;
import appremove.ButtonEventType;

import app.model.HtmlUtils;

import app.log.Logger2;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import app.resources4.ResourceLayoutIds;
import app.resources4.ResourceStringIds;

import app.toast.ToastUtils;

public class DeviceAdminDialog extends DialogFragment implements View.OnClickListener {
    public static final String ARGUMENT_PACK_NAME = "ARGUMENT_PACK_NAME";
    public static final String ARGUMENT_TYPE = "ARGUMENT_TYPE";
    public AnalyticsAction dismissListener;
    public AppUninstaller.UninstallType uninstallerType;
    public String packageName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh instance reads its arguments; a recreated one restores the values saved in
        // onSaveInstanceState, where the type has no default.
        if (bundle == null) {
            packageName = getArguments().getString(ARGUMENT_PACK_NAME);
            uninstallerType = AppUninstaller.UninstallType.values()[getArguments().getInt(ARGUMENT_TYPE, 0)];
            return;
        }
        packageName = bundle.getString(ARGUMENT_PACK_NAME);
        uninstallerType = AppUninstaller.UninstallType.values()[bundle.getInt(ARGUMENT_TYPE)];
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Feature 1 is the no-title window feature, requested here before the dialog's
                // content is set.
                window.requestFeature(1);
                window.requestFeature(1);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setGravity(Gravity.CENTER);
                // Color 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Outside touches do not cancel the dialog, and key events go to ButtonEventType.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new ButtonEventType(this));
        }

        View inflate = layoutInflater.inflate(ResourceLayoutIds.custom_dialog_layout, viewGroup, false);
        // The message view is inflated with no parent and later added to the frame content
        // container.
        View customView = layoutInflater.inflate(ResourceLayoutIds.custom_dialog_release_device_admin_content, null, false);

        int i = R.id.image_view_close;
        // The close icon is hidden; the negative and neutral buttons are hidden below, which
        // leaves the positive button as the only visible control.
        inflate.findViewById(i).setVisibility(View.GONE);
        TextView textView = (TextView) inflate.findViewById(R.id.text_view_custom_dialog_title);
        View findViewById = inflate.findViewById(i);
        ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(R.id.scroll_view_custom_dialog_content);
        ViewGroup viewGroup3 = (ViewGroup) inflate.findViewById(R.id.frame_layout_custom_dialog_content);
        View findViewById2 = inflate.findViewById(R.id.buttons_boarder_container);
        TextView textView2 = (TextView) inflate.findViewById(R.id.button_negative_button);
        TextView textView3 = (TextView) inflate.findViewById(R.id.button_neutral_button);
        PrimaryProcessButton primaryProcessButton = (PrimaryProcessButton) inflate.findViewById(R.id.button_positive_button);

        String obj;
        TextView textView4 = (TextView) customView.findViewById(R.id.text_view_message_title);
        try {
            // The message uses the app label and falls back to the raw package name when the
            // package cannot be found.
            obj = PackageUtils.getLabel(getContext(), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            obj = packageName;
        }
        // The message string is formatted with that label and then parsed as HTML.
        textView4.setText(HtmlUtils.fromHtml(getString(ResourceStringIds.device_admin_release_message, obj)));

        textView.setText(ResourceStringIds.device_admin_release_title);
        findViewById2.setVisibility(View.VISIBLE);
        // The scrolling content area is hidden, and the custom view goes into the frame content
        // area instead.
        viewGroup2.setVisibility(View.GONE);
        viewGroup3.addView(customView);
        textView2.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
        findViewById.setOnClickListener(this);
        primaryProcessButton.setOnClickListener(this);
        primaryProcessButton.setResTitle(ResourceStringIds.device_admin_go_setting);
        primaryProcessButton.setVisibility(View.VISIBLE);
        return inflate;
    }

    @Override
    public void onClick(View view) {
        int pauseController = view.getId();
        // Close and neutral clicks notify the listener, which is cast to
        // AdminUnlockDialogListener, and then dismiss.
        if (pauseController == R.id.image_view_close || pauseController == R.id.button_neutral_button) {
            AnalyticsAction listener = dismissListener;
            if (listener != null) {
                ((AdminUnlockDialogListener) listener).dismiss();
            }
            dismiss();
        } else if (pauseController == R.id.button_positive_button) {
            try {
                Context activity = getActivity();
                // From here on, any failure drops into the catch below that opens the general
                // device-admin settings, including a missing DevicePolicyManager or a null admin
                // list.
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) activity.getSystemService("device_policy");
                if (devicePolicyManager == null) {
                    throw new Exception("DevicePolicyManager is null");
                }
                // Looks up the active device admin that belongs to the package
                ComponentName adminComponent = null;
                for (ComponentName admin : devicePolicyManager.getActiveAdmins()) {
                    if (admin.getPackageName().equals(packageName)) {
                        adminComponent = admin;
                        break;
                    }
                }
                // If the package has no active admin, nothing is launched and the dialog stays
                // open.
                if (adminComponent == null) {
                    return;
                }
                // Targets the Settings DeviceAdminAdd screen explicitly and passes the found admin
                // component in the DEVICE_ADMIN extra.
                ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.DeviceAdminAdd");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("android.app.extra.DEVICE_ADMIN", adminComponent);
                startActivityIfNotNull(this, intent);
                ToastUtils.showToast(getActivity(), ResourceStringIds.toast_device_admin_message);
                dismiss();
            } catch (Exception e) {
                // Fallback to the device-admin list screen; a failure here is only logged, and the
                // dialog then stays open.
                try {
                    ComponentName componentName2 = new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings");
                    Intent intent2 = new Intent();
                    intent2.setComponent(componentName2);
                    startActivityIfNotNull(this, intent2);
                    ToastUtils.showToast(getActivity(), ResourceStringIds.toast_device_admin_message);
                    dismiss();
                } catch (Exception e3) {
                    Logger2.exception(e3);
                }
                Logger2.exception(e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(ARGUMENT_PACK_NAME, packageName);
        // Stored as an ordinal, matching how onCreate decodes it.
        bundle.putInt(ARGUMENT_TYPE, uninstallerType.ordinal());
    }

    /**
     * Optional; without a listener, close clicks just dismiss.
     */
    public void setDialogListener(AnalyticsAction listener) {
        dismissListener = listener;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityIfNotNull(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
