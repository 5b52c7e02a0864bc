/*
 * Provides a debug page for the storage-usage card settings kept in AppPrefs and for app-info
 * reporting tasks. ButterKnife.bind in onCreateView attaches views and click handlers through
 * TestAppManagementStatusFragment_ViewBinding, so every method that touches a view depends on that
 * call having run first. The Apply handler writes the edited interval and size to AppPrefs, and
 * updateStorageViews then rewrites the fields from AppPrefs. The other buttons either hand work to
 * the shared TaskExecutorHolder executor or open a date picker whose choice goes to
 * UsageLogDateListener.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.debug.ReportRunnable;
import app.debug.UsageLogDateListener;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import app.task.TaskExecutorHolder;
import app.format.FileSizeFormatter;
import app.prefs.AppPrefs;

public class TestAppManagementStatusFragment extends BasePageFragment {

    @BindView(R.id.edit_app_debug_storage_card_interval)
    EditText mStorageCardIntervalEdit;

    @BindView(R.id.edit_app_debug_storage_card_size)
    EditText mStorageCardSizeEdit;

    @BindView(R.id.text_view_storage_usage_card_condition_size)
    TextView mStorageCardSizeTextView;

    @BindView(R.id.text_view_total_storage_size)
    TextView mTotalStorageSizeTextView;

    @BindView(R.id.text_view_total_app_using_size)
    TextView mTotalAppUsingSizeTextView;

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_app_management_status_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_app_management_status;
    }

    /**
     * Returns an empty label for every event and annotation; getParameter below likewise supplies
     * no Bundle.
     */
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before updateStorageViews, which writes into the bound fields, and
        // those stay null until then.
        ButterKnife.bind(this, view);

        updateStorageViews();

        new AppInfoAsyncTask(1, this).execute();
        new AppInfoAsyncTask(0, this).execute();

        return view;
    }

    @OnClick(R.id.button_apply_value)
    public void onClickApply() {
        try {
            // The interval is stored before the size text is parsed, so a valid interval with an
            // unparsable size still saves the interval. Any parse failure, including empty text,
            // jumps to the empty catch and skips the remaining writes.
            AppPrefs.INSTANCE.setStorageUsageCardShowingIntervalDays(Integer.valueOf(mStorageCardIntervalEdit.getText().toString()));
            // the edit field holds the size in MiB
            AppPrefs.INSTANCE.setStorageUsageCardShowingConditionSize(Long.valueOf(mStorageCardSizeEdit.getText().toString()) * 1048576L);
        } catch (Exception e) {
        }

        // Runs even after a failed parse, replacing whatever was typed with the values AppPrefs
        // now holds.
        updateStorageViews();
    }

    public final void updateStorageViews() {
        mStorageCardIntervalEdit.setText(String.valueOf(AppPrefs.INSTANCE.getStorageUsageCardShowingIntervalDays()));

        // Integer division converts bytes back to whole MiB and drops any remainder. A stored
        // 1572864 bytes shows as 1, and an entered 500 (saved as 524288000) shows as 500 again.
        mStorageCardSizeEdit.setText(String.valueOf(AppPrefs.INSTANCE.getStorageUsageCardShowingConditionSize() / 1048576L));
        // The label passes the full byte count to FileSizeFormatter rather than the truncated MiB
        // value shown in the edit field.
        mStorageCardSizeTextView.setText(FileSizeFormatter.formatFileSize(mStorageCardSizeTextView.getContext(), AppPrefs.INSTANCE.getStorageUsageCardShowingConditionSize()));
    }

    @OnClick(R.id.button_collect_app_info)
    public void onClickCollectAppInfo() {
        TaskExecutorHolder appInfoCollector = TaskExecutorHolder.INSTANCE;
        // Submits a ReportRunnable with argument 1 to the shared executor instead of running it
        // inside the click handler; onClickSendAppInfo does the same with 0.
        appInfoCollector.getExecutor().execute(new ReportRunnable(appInfoCollector, 1));
    }

    @OnClick(R.id.button_query_app_info)
    public void onClickQueryAppInfo() {
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date. Calendar.MONTH is zero-based and is passed straight
        // through, and the chosen date is delivered to a UsageLogDateListener holding this
        // fragment.
        DatePickerDialog datePickerDialogFragment = DatePickerDialog.newInstance(new UsageLogDateListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // "test_app_info" is the tag under which the dialog fragment is added to the fragment
        // manager.
        datePickerDialogFragment.show(getFragmentManager(), "test_app_info");
    }

    @OnClick(R.id.button_send_app_info)
    public void onClickSendAppInfo() {
        TaskExecutorHolder appInfoCollector = TaskExecutorHolder.INSTANCE;
        appInfoCollector.getExecutor().execute(new ReportRunnable(appInfoCollector, 0));
    }

    /**
     * Events reaching this page are ignored.
     */
    @Override
    public void onEvent(Event event) {
    }
}
