/*
 * Shows one APK file found by a scan: category title, icon, summary, file size, install status,
 * file name and full path. The group and the item list come from the inherited event's parameters
 * and are kept in public fields. The size, install status, name and path are read from the first
 * item cast to CacheFileItem.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.content.Context;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.cache.CacheFileItem;
import app.cache.CacheItem;

import java.util.List;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;

import app.icon.ItemIconLoader;

import app.format.FileSizeFormatter;

import label.ApkInstalledInfoProvider;
import label.GroupSummaryProvider;
import app.labels.CategoryLabelProvider;

import app.cleanup.JunkGroup;

public class FileScanDetectedUnusedAPKDialog extends CustomDialog {
    /**
     * Set only by bindDialogData when both event parameters exist. Null before that.
     */
    public JunkGroup fileCleanGroup;

    /**
     * GroupSummaryProvider receives the whole list, but only element 0 feeds the other views.
     */
    public List<CacheItem> fileCleanItems;

    @BindView(R.id.image_view_icon)
    ShapedBackgroundIconView mIcon;

    @BindView(R.id.text_view_info_title)
    TypefaceTextView mInfoTitle;

    @BindView(R.id.text_view_info_size)
    TypefaceTextView mInfoSize;

    @BindView(R.id.text_view_info_installed)
    TypefaceTextView mInfoInstalled;

    @BindView(R.id.text_view_apk_name)
    TypefaceTextView mAPKFileName;

    @BindView(R.id.text_view_apk_path)
    TypefaceTextView mAPKFilePath;

    public FileScanDetectedUnusedAPKDialog(final Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {
        // Reads the inherited event, not the dialogEvent argument.
        if (event.params.containsKey(ParamKey.FileCleanGroup)
                && event.params.containsKey(ParamKey.FileCleanGroupItems)) {
            fileCleanGroup = (JunkGroup) event.params.get(ParamKey.FileCleanGroup);
            fileCleanItems = (List<CacheItem>) event.params.get(ParamKey.FileCleanGroupItems);

            mTitleTextView.setTextEx(new CategoryLabelProvider().get(getContext(), fileCleanGroup.getClass().getName()));
            // Only the first item is used. An empty list throws IndexOutOfBoundsException, and a
            // first item that is not an CacheFileItem fails at the cast below.
            new ItemIconLoader(fileCleanGroup, fileCleanItems.get(0))
                    .get(getContext(), mIcon);

            // 제목 텍스트.
            {
                final String infoTitle = new GroupSummaryProvider().get(getContext(), new Pair<>(fileCleanGroup, fileCleanItems));
                mInfoTitle.setText(infoTitle);
            }

            // 사이즈.
            {
                // The size shown is the first item's getTotalSize, not a sum over the list.
                final CacheFileItem apkFileItem = (CacheFileItem) fileCleanItems.get(0);
                final String fileSize = FileSizeFormatter.formatFileSize(getContext(), apkFileItem.getTotalSize());
                mInfoSize.setText(fileSize);
            }

            // 설치여부.
            {
                // The install status depends only on the first item's APK info, whatever the rest
                // of the list holds.
                String infoInstalled = new ApkInstalledInfoProvider().get(getContext(), ((CacheFileItem) fileCleanItems.get(0)).getApkInfo());
                mInfoInstalled.setText(infoInstalled);
            }

            // 파일 이름.
            mAPKFileName.setText(((CacheFileItem) fileCleanItems.get(0)).getName());

            // 파일 경로.
            mAPKFilePath.setText(((CacheFileItem) fileCleanItems.get(0)).getFullPath());
        }
    }
}
