/*
 * Shows one detected item and lets the user report it with an optional comment. onCreateView binds
 * the views and sets up the header and a disabled send button. It then loads the DetectedItem
 * whose database id came in the arguments. onViewCreated fills in the item's name, icon and
 * malware name, or leaves the page if no item was found. Pressing send starts the VirusSendReport
 * action. The result comes back asynchronously through onEvent, matched by item id. On success the
 * page navigates back; on failure the button is re-enabled so the user can retry.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.PackageUtils;
import ce.TextUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.ProgressCustomDialog;

import fh.DetectedItem;
import fh.DetectedItemInfo;

import app.glide.AppIconLoader;

import java.lang.annotation.Annotation;

import nq.SendReportCloseListener;

import app.scan5.ScanRecordRepository;

import app.resource.ResourceUtils;

import app.toast.ToastUtils;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.action.SenderItemType;
public class SettingSendReportPageFragment extends BasePageFragment {

    @BindView(R.id.layout_custom_header_bar)                    public CustomHeaderBarLayout layoutCustomHeaderBar;
    @BindView(R.id.image_view_icon)                             ImageView mImageIcon;                                   // 타겟 아이콘
    @BindView(R.id.text_view_target_name)                       TextView mTextTargetName;                               // 타겟 명
    @BindView(R.id.text_view_virus_name)                        TextView mTextMalName;                                  // 악성코드 명
    @BindView(R.id.edit_text_user_comment)                      TextView mUserComment;                                  // 사용자 코멘트
    @BindView(R.id.check_box_policy)                            CheckableImageView mPolicyCheckBox;                     // 개인정보 동의 여부 체크 박스
    @BindView(R.id.image_expand_more_view)                      ImageView mExpandView;                                  // 펼치기 닫기 뷰
    @BindView(R.id.btnSendReport)                               PrimaryProcessButton mBtnSendReport;                    // 신고하기 버튼
    @BindView(R.id.text_policy_info)                            TextView mPolicyInfo;                                   // 개인정보 제공 필요성 문구

    /**
     * Set only in onCreateView from ScanRecordRepository. It stays null when there are no
     * arguments or no record matched the id. onViewCreated checks it for null, and onEvent
     * compares its id against the finished report.
     */
    public DetectedItem reportItem; // 신고하기할 항목 정보

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater, container, savedInstanceState);

        // Must run before any @BindView field is touched. It fills those fields and wires the
        // @OnClick methods through SettingSendReportPageFragment_ViewBinding.
        ButterKnife.bind(this, v);

        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_send_report_setting));
        layoutCustomHeaderBar.setOnClickClose(new SendReportCloseListener(this));

        // The button is styled and titled while enabled, but the last call leaves it disabled. The
        // send action cannot start until something re-enables it.
        mBtnSendReport.setEnabled(true);
        mBtnSendReport.setColorType(PrimaryProcessButton.ColorType.Green);
        mBtnSendReport.setTitle(getString(R.string.text_send_report));
        mBtnSendReport.setEnabled(false);

        // Checkbox changes are routed to PolicyCheckedChangeListener, which receives this
        // fragment. Tapping the policy text also reaches it through onPolicyAgreeClicked.
        mPolicyCheckBox.setOnCheckedChangeListener(new PolicyCheckedChangeListener(this));

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields -1, which is still passed to the repository. A null result is
            // handled later in onViewCreated.
            long dbId = arguments.getLong(ParamKey.DialogInfoDBID.name(), -1);
            reportItem = ScanRecordRepository.INSTANCE.get(dbId);
        }

        return v;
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
    public int getLayoutResId() {
        return R.layout.fragment_setting_send_report_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_tab_setting;
    }

    @Override
    public String getCustomLabel(Event e, Annotation action) {
        return "";
    }

    @Override
    public Bundle getParameter(Event e, Annotation action) {
        return null;
    }

    @Override
    public void onEvent(Event e) {
        // Only VirusSendReport events are handled; all others are ignored.
        if(e.equalSenderItemType(SenderItemType.VirusSendReport)) {
            if(e.type == EventType.VirusSendReportFinish) {
                // The params value is cast to DetectedItem. A missing entry gives null and skips
                // the block.
                DetectedItemInfo item = (DetectedItem) e.params.get(ParamKey.VirusSendReportItem);
                // Matching by id ignores completions that belong to other items reported
                // elsewhere.
                if(item != null && item.getId() == reportItem.getId()) {
                    ProgressCustomDialog.hideProgressDialog();

                    // A missing success flag counts as failure.
                    boolean success = e.params.getBoolean(ParamKey.VirusSendReportSuccess, false);
                    ToastUtils.showToast(getContext(), success ? R.string.virus_dialog_success_send_report : R.string.virus_dialog_fail_send_report);

                    if(success) {
                        // Back navigation is skipped if the fragment is detached or the activity
                        // is closing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    } else {
                        // Undoes the disable from onSendReportClicked so the user can send again.
                        mBtnSendReport.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Returning early keeps the rest of the method from reading the null item.
        if(reportItem == null) {
            Toast.makeText(getActivity(), "신고할 항목을 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
            popBackStackFragment();
            return;
        }

        // Default display name is taken from the target path. Installed packages override it just
        // below.
        String targetName = TextUtils.extractFileName(reportItem.targetPath, true);
        if(reportItem.isInstalledPackage) {
            try {
                // Prefers the app label. If the lookup throws, the raw package name is shown
                // instead.
                targetName = PackageUtils.getLabel(getContext(), reportItem.packName);
            } catch (Exception e) {
                targetName = reportItem.packName;
            }
        }

        // Icon choice. An installed package gets its app icon. A name ending in ".apk" in any case
        // (for example "Sample.APK") is loaded from the file, with the danger-app drawable passed
        // as the fallback. Anything else gets the static danger-file icon.
        if(reportItem.isInstalledPackage) {
            AppIconLoader.loadAppIconDrawable(getContext().getApplicationContext(), reportItem.packName, mImageIcon);
        } else if (targetName != null && targetName.toLowerCase().endsWith(".apk")) {
            AppIconLoader.loadApkAppIcon(getContext().getApplicationContext(), reportItem.targetPath,
                    mImageIcon, ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app));
        } else {
            mImageIcon.setImageResource(R.drawable.ico_virus_danger_file);
        }

        mTextTargetName.setText(targetName);
        mTextMalName.setText(reportItem.malName);
    }

    @OnClick(R.id.image_expand_more_view)
    public void onMoreViewClicked() {
        // Each tap toggles the policy explanation between VISIBLE and GONE.
        mPolicyInfo.setVisibility(mPolicyInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.text_view_policy_show)
    public void onPolicyAgreeClicked() {
        // Tapping the text toggles the checkbox the same way as tapping the box, which also fires
        // its change listener.
        mPolicyCheckBox.toggle();
    }

    @OnClick(R.id.btnSendReport)
    public void onSendReportClicked() {
        // Blocks duplicate sends until onEvent re-enables the button on failure.
        mBtnSendReport.setEnabled(false);

        ProgressCustomDialog.showProgressDialog(getContext(), "", false);

        ParamMap params = new ParamMap(getClass());
        // The same DetectedItem instance is sent, so onEvent can match the result by its id.
        params.put(ParamKey.VirusSendReportItem, reportItem);
        params.put(ParamKey.VirusSendReportUserComment, mUserComment.getText().toString());

        // Fire-and-forget: completion arrives later as a VirusSendReportFinish event handled in
        // onEvent.
        SenderItemType.VirusSendReport.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }
}
