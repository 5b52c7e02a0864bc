/*
 * Runs the page for sending a report about one detected scan item. The item is looked up by the id
 * in the fragment arguments; if it is missing, the page closes at onViewCreated, and otherwise its
 * name, icon and malware name are shown. Pressing send disables the button, shows progress and
 * hands the item and the user comment to the VirusSendReport sender item. onEvent receives the
 * matching finish event, reports success or failure, and then either leaves the page or re-enables
 * sending.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.action.SenderItemType;
import app.dialog.InnerProgressDialog;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.glide.AppIconLoader;
import app.navigation.BasePageFragment;
import app.resource.ResourceUtils;
import app.scan5.ScanRecordRepository;
import app.toast.ToastUtils;
import app.util4.PackageUtils;
import app.util4.StringUtils;

public class VirusSendReportFragment extends BasePageFragment implements View.OnClickListener {
    public CustomHeaderBarLayout layoutCustomHeaderBar;

    public ImageView iconView;
    public TextView targetNameView;
    public TextView virusNameView;

    public TextView commentView;
    public CheckableImageView policyCheckBox;
    public ImageView expandMoreView;

    public PrimaryProcessButton sendButton;

    public TextView policyInfoView;

    /**
     * Null when there are no arguments or the repository has no record for the id; onViewCreated
     * then closes the page.
     */
    public AntiVirusOnAccessScanDetectedItem virusItem;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting_send_report_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_tab_setting;
    }

    @Override
    public String getCustomLabel(Event event, Annotation joinPoint) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation joinPoint) {
        return null;
    }

    @Override
    public void onEvent(Event event) {
        // Only finish events from the VirusSendReport sender are handled; the base class gets none
        // of these events, as super.onEvent is not called.
        if (event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            if (event.type == EventType.VirusSendReportFinish) {
                AntiVirusOnAccessScanDetectedItem item = (AntiVirusOnAccessScanDetectedItem) event.params.get(ParamKey.VirusSendReportItem);
                // Results for other items are ignored by comparing ids, so only this page's own
                // report ends its progress.
                if (null != item && item.getId() == virusItem.getId()) {
                    InnerProgressDialog.hideProgressDialog();

                    // A missing success flag counts as failure.
                    boolean success = event.params.getBoolean(ParamKey.VirusSendReportSuccess, false);
                    ToastUtils.showToast(
                            getContext(),
                            success ? R.string.virus_dialog_success_send_report : R.string.virus_dialog_fail_send_report
                    );

                    if (success) {
                        // Leaves through the activity's back dispatcher only while the activity is
                        // alive, so no navigation runs on a finishing activity.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    } else {
                        // A failed send re-enables the button so the user can retry.
                        sendButton.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar);

        iconView = view.findViewById(R.id.image_view_icon);
        targetNameView = view.findViewById(R.id.text_view_target_name);
        virusNameView = view.findViewById(R.id.text_view_virus_name);

        commentView = view.findViewById(R.id.edit_text_user_comment);
        policyCheckBox = view.findViewById(R.id.check_box_policy);
        expandMoreView = view.findViewById(R.id.image_expand_more_view);
        sendButton = view.findViewById(R.id.btnSendReport);
        policyInfoView = view.findViewById(R.id.text_policy_info);

        view.findViewById(R.id.text_view_policy_show).setOnClickListener(this);
        sendButton.setOnClickListener(this);
        expandMoreView.setOnClickListener(this);

        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_send_report_setting));
        layoutCustomHeaderBar.setOnClickClose(new BackPressInvoker(this));

        // The button is styled in its enabled state and then disabled, so the page opens with
        // sending off.
        sendButton.setEnabled(true);
        sendButton.setColorType(PrimaryProcessButton.ColorType.Green);
        sendButton.setTitle(getString(R.string.text_send_report));

        sendButton.setEnabled(false);

        policyCheckBox.setOnCheckedChangeListener(new SearchToggleListener(this));

        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing id falls back to -1 before the repository lookup.
            long virusItemId = bundle.getLong(ParamKey.DialogInfoDBID.name(), -1);
            virusItem = ScanRecordRepository.INSTANCE.get(virusItemId);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (virusItem == null) {
            // Shows a fixed Korean-language message and pops the page, as there is nothing to
            // report.
            Toast.makeText(getActivity(), "신고할 항목을 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
            popBackStackFragment();
        } else {
            // Starts from the file name of the target path; for an installed package the app label
            // replaces it, or the package name if the label lookup throws.
            String name = StringUtils.extractFileName(virusItem.targetPath, true);
            if (virusItem.isInstalledPackage) {
                try {
                    name = PackageUtils.getLabel(getContext(), virusItem.packName);
                } catch (Exception e) {
                    name = virusItem.packName;
                }
            }

            // Icon choice: installed packages get their app icon; a name such as "Game.APK", whose
            // lowercase ends with .apk, gets the APK's icon with the danger-app drawable as
            // fallback; any other file gets the danger-file icon.
            if (virusItem.isInstalledPackage) {
                AppIconLoader.loadAppIconDrawable(getContext().getApplicationContext(), virusItem.packName, iconView);
            } else if (null != name && name.toLowerCase().endsWith(".apk")) {
                AppIconLoader.loadApkAppIcon(getContext().getApplicationContext(), virusItem.targetPath, iconView, ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app));
            } else {
                iconView.setImageResource(R.drawable.ico_virus_danger_file);
            }

            targetNameView.setText(name);
            virusNameView.setText(virusItem.malName);
        }
    }

    public void onPolicyAgreeClicked() {
        policyCheckBox.toggle();
    }

    public void onSendReportClicked() {
        // Disabled first so repeated taps can't send the same report twice while the request runs.
        sendButton.setEnabled(false);
        InnerProgressDialog.showProgressDialog(getContext(), "", false);

        ParamMap paramMap = new ParamMap(this.getClass());
        paramMap.put(ParamKey.VirusSendReportItem, virusItem);
        paramMap.put(ParamKey.VirusSendReportUserComment, commentView.getText().toString());
        Event event = new Event(EventType.OnBtnClicked, paramMap);

        // The outcome is handled in onEvent when a VirusSendReportFinish event for this item
        // arrives.
        SenderItemType.VirusSendReport.getItem().startAction(event);
    }

    public void onMoreViewClicked() {
        // Toggles between VISIBLE and GONE; an INVISIBLE view counts as hidden and becomes
        // VISIBLE.
        int visibility = policyInfoView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        policyInfoView.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Tapping the policy text toggles the checkbox; clicks on any other id do nothing.
        if (id == R.id.text_view_policy_show) {
            onPolicyAgreeClicked();
        } else if (id == R.id.btnSendReport) {
            onSendReportClicked();
        } else if (id == R.id.image_expand_more_view) {
            onMoreViewClicked();
        }
    }
}
