/*
 * Shows an app's leftover directories with their total size, lets the user expand a list of the
 * paths, and on confirm deletes each path, passes them all to a rescan, and toasts the freed size.
 * bindDialogData must run before onClickPositiveButton, because it fills pathList and totalSize
 * from the event's bundle. The detail toggle only changes the arrow icon and the list's
 * visibility.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.FileUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;

import app.toast.ToastUtils;

import uk.SectionDividerDecoration;

import app.format.FileSizeFormatter;

import app.model.HtmlUtils;

public class AppLeftDirDialog extends CustomDialog {

    /**
     * Taken from the bundle, not measured from the paths, and used in both the message and the
     * final toast.
     */
    public long totalSize;
    public ArrayList pathList;
    /**
     * Starts false, and each tap on the detail label flips it.
     */
    public boolean detailListShown;

    /**
     * Keys callers must fill in the bundle sent under ParamKey.DialogBundleData.
     */
    public static final String EXTRA_APP_NAME = "EXTRA_APP_NAME";
    public static final String EXTRA_TOTAL_SIZE = "EXTRA_TOTAL_SIZE";
    public static final String EXTRA_DIR_PATH_LIST = "EXTRA_DIR_PATH_LIST";

    public AppLeftDirDialog(Context context) {
        super(context);
    }

    @BindView(R.id.text_view_top_message)
    TypefaceTextView mInfo;

    @BindView(R.id.text_view_detail_list)
    TypefaceTextView mShowPathInfoView;

    @BindView(R.id.recycler_view_path_list)
    RecyclerView mPathRecyclerView;

    @Override
    public final void bindDialogData(DialogInfo event) {
        super.bindDialogData(event);

        Bundle bundle = (Bundle) event.getEvent().params.get(ParamKey.DialogBundleData);
        // Without a bundle the dialog cannot show anything, so it fails at once instead of showing
        // an empty message.
        if (bundle == null) {
            throw new IllegalArgumentException();
        }

        String appName = bundle.getString(EXTRA_APP_NAME);
        // A missing size key reads as 0, which the message then shows as a zero size.
        totalSize = bundle.getLong(EXTRA_TOTAL_SIZE);
        pathList = bundle.getStringArrayList(EXTRA_DIR_PATH_LIST);


        String messageFormat = getContext().getString(R.string.file_clean_dialog_app_left_message, appName, FileSizeFormatter.formatFileSize(getContext(), totalSize));
        // The string resource carries HTML markup, so it is parsed before it is shown.
        mInfo.setText(HtmlUtils.fromHtml(messageFormat));

        // Sized in advance to hold one item per path.
        ArrayList<PathItem> pathItems = new ArrayList<>(pathList.size());

        for (String path : ((ArrayList<String>) pathList)) {
            pathItems.add(new PathItem("AP_" + pathList.size(), path));
        }

        mPathRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        FlexibleAdapter adapter = new FlexibleAdapter(pathItems);
        mPathRecyclerView.setAdapter(adapter);
        // Space divider drawn between path rows.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.list_divider_space_17);
        mPathRecyclerView.addItemDecoration(new SectionDividerDecoration(drawable));
    }

    @OnClick(R.id.text_view_detail_list)
    public void onShowDetailList() {
        detailListShown = !detailListShown;

        // Shows the close arrow while the list is open and the open arrow while it is hidden.
        int resId = detailListShown ? R.drawable.btn_dialog_close : R.drawable.btn_dialog_open;
        mShowPathInfoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);

        mPathRecyclerView.setVisibility(detailListShown ? View.VISIBLE : View.GONE);

    }


    @Override
    public final void onClickPositiveButton() {
        // The parent's handling runs first, then deletion. A failed delete does not stop the loop,
        // and every path is still passed to the rescan.
        super.onClickPositiveButton();

        for (String path : ((ArrayList<String>) pathList)) {
            FileUtils.delete(path);
        }
        FileUtils.requestScanFile(getContext(), (String[]) pathList.toArray(new String[pathList.size()]));
        // Reports the total size from the bundle, whatever the deletes actually freed.
        ToastUtils.showToast(getContext(), HtmlUtils.fromHtml(getContext().getString(R.string.file_clean_toast_clean_complete, FileSizeFormatter.formatFileSize(getContext(), totalSize))));
    }
}
