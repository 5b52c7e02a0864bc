/*
 * Shows the cache found for one package: the group's category title, an icon, the app label or
 * path, the junk size and a list of junk paths from JunkItemPathProvider. bindDialogData reads the
 * group and the item list from the event parameters but uses only the first item, which must be a
 * PackageCacheInfo. The progress view stays visible until the list adapter is attached.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.cache.PackageCacheInfo;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;

import app.icon.ItemIconLoader;

import app.format.FileSizeFormatter;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;
import detail.JunkItemPathProvider;

import app.labels.CategoryLabelProvider;

import app.cleanup.JunkGroup;

public class FileScanDetectedJunkCacheDialog extends CustomDialog {
    @BindView(R.id.image_view_icon)
    ShapedBackgroundIconView mIcon;

    @BindView(R.id.text_view_info_title)
    TypefaceTextView mInfoTitle;

    @BindView(R.id.text_view_info_content)
    TypefaceTextView mInfoContent;

    @BindView(R.id.progress_bar_loading)
    View mLoadingView;

    @BindView(R.id.recycler_view_junk_list)
    RecyclerView mJunkLiRecyclerView;

    public FileScanDetectedJunkCacheDialog(final Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {
        @SuppressWarnings("unchecked")
        final Event event = dialogEvent.getEvent();

        // If either key is missing, the method returns without changes and the loading view keeps
        // showing.
        if (event.params.containsKey(ParamKey.FileCleanGroup)
            && event.params.containsKey(ParamKey.FileCleanGroupItems)) {
            final JunkGroup fileCleanGroup = (JunkGroup) event.params.get(ParamKey.FileCleanGroup);
            // Only index 0 is read. An empty list throws IndexOutOfBoundsException, and a first
            // element of another type throws ClassCastException.
            final PackageCacheInfo fileCleanItem = ((List<PackageCacheInfo>) event.params.get(ParamKey.FileCleanGroupItems)).get(0);

            mTitleTextView.setTextEx(new CategoryLabelProvider().get(getContext(), fileCleanGroup.getClass().getName()));
            // The icon loader gets both the group and the single item.
            new ItemIconLoader(fileCleanGroup, fileCleanItem)
                    .get(getContext(), mIcon);

            // 정보 설명.
            {
                // The same getFullPath value is the lookup key for PackageUtils.getLabel and also
                // the text shown if the lookup fails.
                String title = fileCleanItem.getFullPath();
                try {
                    title = PackageUtils.getLabel(getContext(), fileCleanItem.getFullPath());
                } catch (PackageManager.NameNotFoundException e) {
                    // Keep the full path when no app label is found.
                }
                mInfoTitle.setText(title);
            }

            // 정보 내용.
            {
                final long junkSize = fileCleanItem.getJunkSize();
                // Formatted with the app's FileSizeFormatter, not with
                // android.text.format.Formatter.
                String sizeInfo = FileSizeFormatter.formatFileSize(getContext(), junkSize);
                mInfoContent.setText(sizeInfo);
            }

            final List<PathItem> provide = new JunkItemPathProvider().get(getContext(), fileCleanItem);
            // The RecyclerView cannot lay out the adapter's rows until a layout manager is set.
            mJunkLiRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
            final FlexibleAdapter adapter = new FlexibleAdapter(provide);
            mJunkLiRecyclerView.setAdapter(adapter);

            // The progress view is hidden only after the adapter is attached, so the list replaces
            // it in one step.
            mLoadingView.setVisibility(View.GONE);
            mJunkLiRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
