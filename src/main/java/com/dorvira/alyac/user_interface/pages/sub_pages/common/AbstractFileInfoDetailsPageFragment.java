/*
 * Base page fragment that lists files grouped under headers in an ExpandableAdapter, shows the
 * total size and count of the selected files, and deletes the checked files after a confirmation
 * dialog. Subclasses supply the adapter, the selected FileInfo list, a layout manager and
 * decorations. onCreateView binds the views, calls initViews, and wires the list only when files
 * are selected. Bus events refresh the delete button, delete items removed in the image viewer,
 * and drop files reported missing. Removals are made on the list that getSelectedFileInfos
 * returns, so they only last if that call keeps returning the same modifiable list.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import event.bus.EventTarget;
import event.bus.EventBuses;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.resource_provider.expandable_recycler_view.common.FileInfo;
import com.google.common.collect.Lists;

import app.dialog3.DialogType;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import expandable.ExpandableAdapter;

import filedetails.EmptyListRunnable;
import filedetails.FlingListener;
import filedetails.PathFunction;
import filedetails.ScrollListener;

import filegroup.FileGroupHeader;

import fileinfo.CheckSizeRefresher;
import fileinfo.FileInfoProvider;

import app.format.FileSizeFormatter;

import app.event.EventListener;

import headeritem.ExpandableFooterItem;

import app.model.HtmlUtils;

import app.list.item.SubItem;
import item.ExpandableGroupItem;
import app.list.item.ExpandableHeaderItem;
import item.ExpandableItem;

import iterables.IterableUtils;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import intents.ActionType;
import app.navigation.BasePageFragment;
import app.resource.ResourceUtils;

import thread.Handler;

import app.toast.ToastUtils;

import app.util4.FileUtils;
import util.RecyclerViewUtils;
import util.ViewUtils;

public abstract class AbstractFileInfoDetailsPageFragment extends BasePageFragment implements EventListener {

    /**
     * Paths reported missing, mapped to their sub item, so a repeated NotExistFile event for the
     * same path is ignored.
     */
    public final HashMap<String, SubItem> removedPaths = new HashMap<>();
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.text_view_solve_button)
    protected TypefaceTextView mDeleteButton;
    @BindView(R.id.relative_layout_solve_btn_area)
    protected ViewGroup mSolveButtonArea;
    @BindView(R.id.text_view_total_size)
    protected TypefaceTextView mTotalSizeTextView;
    @BindView(R.id.text_view_total_count)
    protected TypefaceTextView mTotalCountTextView;
    /**
     * Created at the end of onCreateView. deleteSubItems posts through it when the selection
     * empties, so it needs onCreateView to have run.
     */
    public Handler handler;

    public abstract ExpandableAdapter getItemAdapter();

    public abstract void initViews();

    public abstract List<FileInfo> getSelectedFileInfos();

    public abstract List<RecyclerView.ItemDecoration> getItemDecorations();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the superclass means there is no layout, so the method returns before
        // binding.
        if (view == null) {
            return null;
        }

        ButterKnife.bind(this, view);

        // initViews runs before the selected list and adapter are read below, so subclasses can
        // prepare them there.
        initViews();

        boolean hideList = getSelectedFileInfos().isEmpty();

        // With nothing selected, the list is only made invisible, so it keeps its space. No
        // adapter or listeners are set, but the totals still update, to zero.
        if (hideList) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mRecyclerView.setLayoutManager(createLayoutManager());
            mRecyclerView.setHasFixedSize(true);

            List<RecyclerView.ItemDecoration> itemDecorations = getItemDecorations();
            for (RecyclerView.ItemDecoration itemDecoration : itemDecorations) {
                mRecyclerView.addItemDecoration(itemDecoration);
            }

            mRecyclerView.setAdapter(getItemAdapter());
            RecyclerViewUtils.disableItemAnimate(mRecyclerView);
            ViewUtils.afterMeasured(mSolveButtonArea, new SolveButtonMeasuredListener(this));

            mRecyclerView.setOnFlingListener(new FlingListener(this));
            mRecyclerView.addOnScrollListener(new ScrollListener(this));
        }

        updateTotals();
        updateDeleteButton();

        handler = new Handler();

        return view;
    }

    @OnClick(R.id.text_view_solve_button)
    public void onDeleteSelection() {
        showDeleteDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // A check change only refreshes the delete button; the totals follow the selected list,
        // not the checks.
        if (event.type == EventType.OnCheckedChanged) {
            updateDeleteButton();
        } else if (event.type == EventType.ImageViewerItemAction && event.params.containsKey(ParamKey.DeletedSubItem)) {
            SubItem subItem = (SubItem) event.params.get(ParamKey.DeletedSubItem);
            // A single item deleted from the image viewer goes through the normal delete path,
            // without the completion toast.
            deleteSubItems(Collections.singletonList(subItem), false);
        } else if (event.type == EventType.NotExistFile && event.params.containsKey(ParamKey.ActionSubItem)) {
            SubItem subItem = (SubItem) event.params.get(ParamKey.ActionSubItem);

            if (subItem instanceof FileInfoProvider) {
                FileInfo fileInfo = ((FileInfoProvider) subItem).getFileInfo();

                // A missing file is taken out of the selection once, and its row stays in the
                // adapter. The page fragments then get a RefreshPageFragment event naming this
                // class.
                if (fileInfo != null && !removedPaths.containsKey(fileInfo.path)) {
                    removedPaths.put(fileInfo.path, subItem);
                    getSelectedFileInfos().remove(fileInfo);

                    EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(this.getClass()), EventTarget.toPageFragments);
                }
            }
        }
    }

    @Override
    public boolean onItemClick(View v, int position) {
        // Paths keep the order of getSelectedFileInfos(), and the clicked item's index in that
        // list is passed as the start index into them.
        ArrayList<String> imageFilePaths = Lists.newArrayList(IterableUtils.transform(getSelectedFileInfos(), new PathFunction(0)));
        // The adapter position counts header rows, so for file rows it is replaced by the file's
        // index in the selected list, which matches imageFilePaths. For example, a file at adapter
        // position 3 that is third in the selection becomes 2. Any other item keeps its adapter
        // position, and indexOf gives -1 if the file is absent.
        Object clickedItem = getItemAdapter().getItem(position);
        if (clickedItem instanceof FileInfoProvider) {
            position = getSelectedFileInfos().indexOf(((FileInfoProvider) clickedItem).getFileInfo());
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("EXTRA_IMAGE_PATH_LIST", imageFilePaths);
        bundle.putInt("EXTRA_IMAGE_POSITION", position);

        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.IntentExtra, bundle);

        Event event = new Event(EventType.OnBtnClicked, params);
        ActionType.ShowImageViewerPage.getItem().startAction(event);

        return false;
    }

    // Drops leading group items and every group header that directly precedes another group header
    public final void removeEmptyHeaders() {
        // There is nothing to collapse when headers are hidden or the adapter is empty.
        if (!getItemAdapter().areHeadersShown() || getItemAdapter().getItemCount() == 0) {
            return;
        }

        // Group items are removed from the top one by one, re-reading item 0 each time because
        // each removal shifts the rest.
        while (getItemAdapter().getItemCount() > 0 && getItemAdapter().getItem(0) instanceof ExpandableGroupItem) {
            getItemAdapter().removeItem(0);
        }

        List<ExpandableFooterItem> headers = getItemAdapter().getHeaderItems();

        // With fewer than two headers there is no adjacent pair to check.
        if (headers.size() < 2) {
            return;
        }

        // previousHeader always advances, and a group item directly followed by another is removed,
        // so a run collapses to its last entry. For example, headers G1, G2, G3 leave only G3.
        ExpandableFooterItem previousHeader = headers.get(0);
        for (int i = 1; i < headers.size(); i++) {
            ExpandableFooterItem currentHeader = headers.get(i);

            if (previousHeader instanceof ExpandableGroupItem && currentHeader instanceof ExpandableGroupItem) {
                // The position is looked up live because earlier removals shift it. It is -1 if
                // the header is no longer in the adapter.
                int position = getItemAdapter().getGlobalPositionOf(previousHeader);
                if (position >= 0) {
                    getItemAdapter().removeItem(position);
                }
            }
            previousHeader = currentHeader;
        }
    }

    /**
     * Collects checked sub items in header order and stops as soon as it has as many as
     * getCheckedItemCount2 reports. With headers hidden, only the group of the first adapter item
     * is scanned, and that item must be a SubItem whose header is a FileGroupHeader.
     */
    public final List<SubItem> getCheckedItems() {
        if (getItemAdapter().isEmpty()) {
            return Collections.emptyList();
        }

        long checkedSize = getCheckedItemCount2();

        List<SubItem> checkedItems = new ArrayList<>();

        List<ExpandableFooterItem> headers = getItemAdapter().getHeaderItems();
        if (getItemAdapter().areHeadersShown()) {
            for (ExpandableFooterItem header : headers) {
                if (!(header instanceof FileGroupHeader)) {
                    continue;
                }

                List<SubItem> subItems = ((FileGroupHeader) header).getSubItems();

                for (SubItem subItem : subItems) {
                    if (!subItem.getChecked()) {
                        continue;
                    }

                    checkedItems.add(subItem);

                    if (checkedSize == checkedItems.size()) {
                        return checkedItems;
                    }
                }
            }
        } else {
            SubItem subItem = (SubItem) getItemAdapter().getItem(0);
            if (subItem != null) {
                List<SubItem> subItems = ((FileGroupHeader) subItem.getHeader()).getSubItems();
                for (SubItem item : subItems) {
                    if (!item.getChecked()) {
                        continue;
                    }

                    checkedItems.add(item);

                    if (checkedSize == checkedItems.size()) {
                        return checkedItems;
                    }
                }
            }
        }

        return checkedItems;
    }

    /**
     * For each item, in order, this deletes the file on disk, requests a media scan of its path,
     * and removes the item from the selection, the adapter and its group header, collapsing header
     * runs after each one. An item that is not a FileInfoProvider throws, but only after the items
     * before it have already been deleted.
     */
    public void deleteSubItems(List<SubItem> fileSubItems, boolean showCompleteToast) {
        long totalSize = 0;
        for (SubItem subItem : fileSubItems) {

            if (!(subItem instanceof FileInfoProvider)) {
                throw new IllegalArgumentException("subItem must implement FileInfoProvider");
            }

            FileInfo fileInfo = ((FileInfoProvider) subItem).getFileInfo();
            // The size is read before the delete because the toast total needs it afterwards.
            long size = fileInfo.getSize();


            FileUtils.delete(fileInfo.path);
            FileUtils.requestScanFile(getContext(), fileInfo.path);

            getSelectedFileInfos().remove(fileInfo);

            ExpandableFooterItem header = subItem.getHeader();

            // The position is -1 when the row is not in the adapter; then only the header's own
            // sub item list is updated.
            int position = getItemAdapter().getGlobalPositionOf(subItem);
            if (position > -1) {
                getItemAdapter().removeItem(position);
            }

            ExpandableHeaderItem groupHeader = (FileGroupHeader) header;
            groupHeader.removeSubItem(subItem);

            // An emptied group loses its header row. Otherwise the header recomputes its checked
            // size and is redrawn.
            if (groupHeader.getSubItems().isEmpty()) {
                int headerPos = getItemAdapter().getGlobalPositionOf(header);
                if (headerPos > -1) {
                    getItemAdapter().removeItem(headerPos);
                }
            } else {
                ((CheckSizeRefresher) header).onRefreshCheckSize();
                getItemAdapter().notifyItemChanged(getItemAdapter().getGlobalPositionOf(header));
            }

            removeEmptyHeaders();

            // The total adds up the sizes read before each delete. For example, files of 1,000 and
            // 3,000 bytes give 4,000 bytes, which is formatted into the toast.
            totalSize += size;
        }

        if (showCompleteToast) {
            ToastUtils.showToast(getContext(), HtmlUtils.fromHtml(getString(R.string.file_clean_toast_clean_complete, FileSizeFormatter.formatFileSize(getContext(), totalSize))));
        }

        ParamMap eventParams = new ParamMap(this.getClass());
        EventBuses.postTo(EventType.RefreshPageFragment, eventParams, EventTarget.toPageFragments);

        // When nothing is left, EmptyListRunnable is posted to run after the current work;
        // otherwise the totals and the delete button are refreshed in place.
        if (getSelectedFileInfos().isEmpty()) {
            handler.post(new EmptyListRunnable(this));
        } else {
            updateTotals();
            updateDeleteButton();
        }
    }

    /**
     * Requests the common remove-or-cancel dialog with the delete title, message and positive
     * label, and passes the event to a BlockTypeAction built for this fragment.
     */
    public final void showDeleteDialog() {
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogTitle, getString(R.string.storage_info_delete_dialog_title));
        params.put(ParamKey.CustomDialogMessageResID, R.string.storage_info_delete_dialog_message);
        params.put(ParamKey.CustomDialogPositiveButton, getString(R.string.storage_info_delete_dialog_ok_label));
        Event event = new com.dorvira.alyac.event.Event(EventType.OnBtnClicked, params);
        new BlockTypeAction(this).startAction(event);
    }

    /**
     * The checked size is summed the same way getCheckedItemCount2 counts. With headers shown it
     * adds every FileGroupHeader; otherwise it reads only the first item's group. The count alone
     * decides the button's state: 0 shows the empty label and disables the button. For example, 3
     * checked files show the plural text with their short size and the locale-formatted 3.
     */
    public final void updateDeleteButton() {
        long checkedSize = 0;

        if (!getItemAdapter().isEmpty()) {
            List<ExpandableFooterItem> headers = getItemAdapter().getHeaderItems();
            if (getItemAdapter().areHeadersShown()) {
                for (ExpandableFooterItem header : headers) {
                    if (header instanceof FileGroupHeader) {
                        checkedSize += ((FileGroupHeader) header).getCheckedItemSize();
                    }
                }
            } else {
                if (getItemAdapter().getItemCount() > 0) {
                    ExpandableItem item = (ExpandableItem) getItemAdapter().getItem(0);
                    if (item instanceof SubItem) {
                        SubItem subItem = (SubItem) item;
                        if (subItem.getHeader() instanceof FileGroupHeader) {
                            checkedSize = ((FileGroupHeader) subItem.getHeader()).getCheckedItemSize();
                        }
                    }

                }
            }
        }

        int checkedCount = Long.valueOf(getCheckedItemCount2()).intValue();

        if (checkedCount == 0) {
            mDeleteButton.setText(R.string.storage_info_delete_checked_empty);
            mDeleteButton.setEnabled(false);
        } else {
            String infoText = ResourceUtils.getQuantityString(getContext(), R.plurals.storage_info_delete_checked, checkedCount, FileSizeFormatter.formatShortFileSize(getContext(), checkedSize), NumberFormat.getInstance().format(checkedCount));
            mDeleteButton.setText(infoText);
            mDeleteButton.setEnabled(true);
        }
    }

    /**
     * The totals come from the whole selected list, not from the checked items, so checking a box
     * does not change them.
     */
    public final void updateTotals() {
        List<FileInfo> selectedFileInfos = getSelectedFileInfos();

        long totalSize = 0;

        for (FileInfo fileInfo : selectedFileInfos) {
            totalSize += fileInfo.size;
        }

        String totalSizeText = FileSizeFormatter.formatFileSize(getContext(), totalSize);
        mTotalSizeTextView.setText(totalSizeText);

        long count = selectedFileInfos.size();
        // The count is cast to int and passed only as the plural quantity, with no format
        // arguments.
        String totalCountText = ResourceUtils.getQuantityString(getContext(), R.plurals.header_selected_count, (int) count);
        mTotalCountTextView.setText(totalCountText);
    }

    /**
     * Counts checked items across every FileGroupHeader when headers are shown, or in the first
     * item's group when they are hidden. It returns 0 for an empty adapter or when the first item
     * is not a SubItem with a FileGroupHeader.
     */
    public final long getCheckedItemCount2() {
        long checkedCount = 0;

        if (!getItemAdapter().isEmpty()) {
            List<ExpandableFooterItem> headers = getItemAdapter().getHeaderItems();
            if (getItemAdapter().areHeadersShown()) {
                for (ExpandableFooterItem header : headers) {
                    if (header instanceof FileGroupHeader) {
                        checkedCount += ((FileGroupHeader) header).getCheckedItemCount();
                    }
                }
            } else {
                if (getItemAdapter().getItemCount() > 0) {
                    ExpandableItem item = (ExpandableItem) getItemAdapter().getItem(0);
                    if (item instanceof SubItem) {
                        SubItem subItem = (SubItem) item;
                        if (subItem.getHeader() instanceof FileGroupHeader) {
                            checkedCount = ((FileGroupHeader) subItem.getHeader()).getCheckedItemCount();
                        }
                    }

                }
            }
        }

        return checkedCount;
    }
}
