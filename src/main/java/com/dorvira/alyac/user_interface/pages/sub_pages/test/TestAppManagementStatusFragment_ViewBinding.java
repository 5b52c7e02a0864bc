/*
 * Connects TestAppManagementStatusFragment to its inflated layout. The constructor finds the five
 * display views by id and stores them straight into the fragment's package-private fields, then
 * attaches a click listener built from the fragment to each of the four buttons. unbind reverses
 * this and may run only once per instance.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestAppManagementStatusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public TestAppManagementStatusFragment target;

    /**
     * Each button is kept so unbind can detach its listener without looking the view up again.
     */
    public View viewApplyValue;
    public View viewCollectAppInfo;
    public View viewSendAppInfo;
    public View viewQueryAppInfo;

    @UiThread
    public TestAppManagementStatusFragment_ViewBinding(final TestAppManagementStatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from the layout or the view has another type. A renamed layout id therefore breaks
        // binding at once rather than leaving a null field.
        target.mStorageCardIntervalEdit = Utils.findRequiredViewAsType(source, R.id.edit_app_debug_storage_card_interval, "field 'mStorageCardIntervalEdit'", EditText.class);
        target.mStorageCardSizeEdit = Utils.findRequiredViewAsType(source, R.id.edit_app_debug_storage_card_size, "field 'mStorageCardSizeEdit'", EditText.class);
        target.mStorageCardSizeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_storage_usage_card_condition_size, "field 'mStorageCardSizeTextView'", TextView.class);
        target.mTotalStorageSizeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_storage_size, "field 'mTotalStorageSizeTextView'", TextView.class);
        target.mTotalAppUsingSizeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_app_using_size, "field 'mTotalAppUsingSizeTextView'", TextView.class);

        View view;
        // The description string naming the handler method is used in the exception message when
        // the button id is missing.
        view = Utils.findRequiredView(source, R.id.button_apply_value, "method 'onClickApply'");
        viewApplyValue = view;
        view.setOnClickListener(new ApplyValueClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_collect_app_info, "method 'onClickCollectAppInfo'");
        viewCollectAppInfo = view;
        view.setOnClickListener(new CollectAppInfoClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_send_app_info, "method 'onClickSendAppInfo'");
        viewSendAppInfo = view;
        view.setOnClickListener(new SendAppInfoClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_query_app_info, "method 'onClickQueryAppInfo'");
        viewQueryAppInfo = view;
        view.setOnClickListener(new QueryAppInfoClickListener(target));
    }

    @CallSuper
    @Override
    public void unbind() {
        TestAppManagementStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above instead of touching
        // views already set to null.
        this.target = null;

        target.mStorageCardIntervalEdit = null;
        target.mStorageCardSizeEdit = null;
        target.mStorageCardSizeTextView = null;
        target.mTotalStorageSizeTextView = null;
        target.mTotalAppUsingSizeTextView = null;

        // Removing each listener, which was built from the fragment, stops later clicks on these
        // views from reaching it.
        viewApplyValue.setOnClickListener(null);
        viewApplyValue = null;
        viewCollectAppInfo.setOnClickListener(null);
        viewCollectAppInfo = null;
        viewSendAppInfo.setOnClickListener(null);
        viewSendAppInfo = null;
        viewQueryAppInfo.setOnClickListener(null);
        viewQueryAppInfo = null;
    }
}
