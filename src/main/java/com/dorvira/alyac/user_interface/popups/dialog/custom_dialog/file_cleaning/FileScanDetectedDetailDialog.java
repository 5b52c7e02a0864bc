/*
 * Shows details for one junk group found by a file scan: a category title, an icon, a summary
 * line, a total size and a list of paths. bindDialogData takes the group and its items from the
 * event parameters. It gives the summary, size and path providers the same (group, items) pair.
 * Nothing changes unless both the group parameter and the items parameter are present.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.cache.CacheItem;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;

import app.icon.ItemIconLoader;

import uk.SectionDividerDecoration;

import app.clean.ItemPathMapper;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;
import app.clean.CleanSizeCalculator;

import label.GroupSummaryProvider;
import app.labels.CategoryLabelProvider;

import app.cleanup.JunkGroup;

public class FileScanDetectedDetailDialog extends CustomDialog {
    @BindView(R.id.image_view_icon)
    ShapedBackgroundIconView mIcon;

    @BindView(R.id.text_view_info_title)
    TypefaceTextView mInfoTitle;

    @BindView(R.id.text_view_info_content)
    TypefaceTextView mInfoContent;

    @BindView(R.id.text_view_detail_list)
    TypefaceTextView mPathLabel;

    @BindView(R.id.recycler_view_path_list)
    RecyclerView mPathRecyclerView;

    public FileScanDetectedDetailDialog(final Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {
        @SuppressWarnings("unchecked")
        final Event event = dialogEvent.getEvent();
        // Both keys are needed because the providers below take the group and the item list
        // together. If either is missing, the views keep their layout defaults.
        if (event.params.containsKey(ParamKey.FileCleanGroup)
            && event.params.containsKey(ParamKey.FileCleanGroupItems)) {
            final JunkGroup fileCleanGroup = (JunkGroup) event.params.get(ParamKey.FileCleanGroup);
            // The element type of the list is not checked here. The list goes unchanged to the
            // providers.
            final List<CacheItem> fileCleanItems = (List<CacheItem>) event.params.get(ParamKey.FileCleanGroupItems);

            // The title area comes from the base dialog and is made visible only on this path
            // through the method.
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleTextView.setTextEx(new CategoryLabelProvider().get(getContext(), fileCleanGroup.getClass().getName()));
            // Only the group is given to the icon loader; the item argument is null.
            new ItemIconLoader(fileCleanGroup, null)
                    .get(getContext(), mIcon);

            // 정보 설명.
            {
                final String infoTitle = new GroupSummaryProvider().get(getContext(), new Pair<>(fileCleanGroup, fileCleanItems));
                mInfoTitle.setText(infoTitle);
            }

            // 정보 내용.
            {
                final long size = new CleanSizeCalculator().get(getContext(), new Pair<>(fileCleanGroup, fileCleanItems));
                // A size of zero hides the content line, although its text is still set. A nonzero
                // value such as 2,000,000 bytes is shown in megabytes by Formatter.formatFileSize.
                mInfoContent.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                mInfoContent.setText(Formatter.formatFileSize(getContext(), size));
            }

            // 경로 목록.
            final List<PathItem> provide = new ItemPathMapper().get(getContext(), new Pair<>(fileCleanGroup, fileCleanItems));
            // A null mapping hides both the path heading and the list. An empty but non-null list
            // still shows the list area, with no rows.
            if (provide != null) {
                mPathRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
                final FlexibleAdapter adapter = new FlexibleAdapter(provide);
                mPathRecyclerView.setAdapter(adapter);
                // Rows are separated by the list_divider_space_8 drawable.
                mPathRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_space_8)));
                mPathRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mPathLabel.setVisibility(View.GONE);
                mPathRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
