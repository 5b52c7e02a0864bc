/*
 * Shows one messenger's media files (images or videos, chosen by the subclass's getResourceType)
 * as an expandable grid grouped under headers, with a toggle between time order and chat-room
 * order and deletion of checked files. onCreate must run first because it sets messengerType,
 * which picks both the result task and the sort options. getSelectedFileInfos fetches the files
 * once and caches them, initViews sorts them into items and builds the adapter and layout manager,
 * and toggleSortMode re-sorts the same cache. deleteSubItems records which sub item belongs to
 * which clean item in pairItems, and the finish event handled in onEvent uses that record to drop
 * deleted files from the cache, the adapter and their headers.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eventlog.EventParameterProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view.ExpandableGroupLayoutManager;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.AbstractFileInfoDetailsPageFragment;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.ImageViewerPageFragment;
import com.dorvira.alyac.user_interface.resource_provider.expandable_recycler_view.common.FileInfo.ExpandableResourceType;
import com.google.common.collect.Lists;

import cleanitem.FileCleanItem;

import cleangroup.FileCleanGroup;

import fileinfo.FileInfoProvider;

import footer.ExpandableFooterItem;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.dialog.DialogEventType;

import evaluation.AppEvaluationHost;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import filesort.FileGroupHeader;
import filesort.FileSortMode.SortOption;
import filesort.SortedItemsLoader;

import app.format.FileSizeFormatter;

import app.model.HtmlUtils;

import messengerclean.MessengerFileItem;

import intents.ActionType;
import event.bus.EventTarget;
import event.bus.EventBuses;

import app.di3.TaskRegistry;

import decoration.GridDividerDecoration;

import listadapter.ExpandableAdapter;

import app.list.item.SubItem;
import listitem.ExpandableGroupItem;
import app.list.item.ExpandableHeaderItem;
import listitem.ExpandableItem;

import app.dialog3.DialogType;

import resultlist.ResultListType;

import app.action.SenderItemType;
import app.toast.ToastUtils;

import apprating.AppEvaluationHelper;

import analytics.FirebaseEvent;
import analytics.ActionAnnotation;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import pageinfo.PageResType;
import app.navigation.PageTitleProvider;

public abstract class BaseMessengerCleaningDetailsPageFragment extends AbstractFileInfoDetailsPageFragment
        implements EventParameterProvider, PageTitleProvider, AppEvaluationHost {
    /**
     * Argument keys: the messenger type name is required by onCreate, the dialog id is optional
     * and is also passed on to the image viewer, and the title is read by getPageTitle.
     */
    public static final String EXTRA_MESSENGER_TYPE_NAME = "EXTRA_MESSENGER_TYPE_NAME";    // NON-NLS
    public static final String EXTRA_DELETE_WARNING_DIALOG_ID_NAME = "EXTRA_DELETE_WARNING_DIALOG_ID_NAME"; // NON-NLS
    public static final String EXTRA_TITLE = "EXTRA_TITLE";    // NON-NLS

    // Sort by last modified time
    private static final int SORT_MODE_DEFAULT = 0;
    // Sort grouped by chatting room
    private static final int SORT_MODE_EXCLUSION = 1;

    /**
     * Bound by the generated view binding; the checked states of both toggles mirror sortMode.
     */
    @BindView(R.id.text_view_sort_time)
    CheckableTextView mSortTime;

    @BindView(R.id.text_view_sort_chatting_room)
    CheckableTextView mSortChattingRoom;

    public MessengerType messengerType;

    /**
     * Holds only SORT_MODE_DEFAULT or SORT_MODE_EXCLUSION; onCreate resets it and toggleSortMode
     * flips it.
     */
    public int sortMode = SORT_MODE_DEFAULT;

    /**
     * Rebuilt by each deleteSubItems call and read when the clean-finish event arrives, so it
     * always describes the most recent delete request; null before the first one.
     */
    public ArrayList<Pair<FileCleanItem, SubItem>> pairItems;

    public ExpandableAdapter adapter;

    public ExpandableGroupLayoutManager layoutManager;

    /**
     * Null until initViews first runs; a later initViews reuses and prunes it instead of sorting
     * again.
     */
    public List<ExpandableItem> items;

    /**
     * Once filled, getSelectedFileInfos returns this same list, so removals in onEvent change what
     * later sorts and the emptiness check see.
     */
    public ArrayList<MessengerFileItem> cachedFileInfoItems;

    /**
     * UNKNOWN means no custom warning dialog is requested and the default delete dialog is shown.
     */
    public DialogType deleteWarningDialogId = DialogType.UNKNOWN;

    @Override
    public final ExpandableAdapter getItemAdapter() {
        return this.adapter;
    }

    public abstract ExpandableResourceType getResourceType();

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";  // NON-NLS
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        // The share menu item is offered only for Kakao and Line; every other messenger gets no
        // menu.
        List<MessengerType> list = Arrays.asList(MessengerType.Kakao, MessengerType.Line);
        if (!list.contains(messengerType)) {
            return Collections.emptyList();
        }
        return Lists.newArrayList(ActionType.ShowShareMessengerDialog.getItem());
    }

    @Override
    public int getMenuResourceId() {
        return R.drawable.btn_nv_more;
    }

    @Override
    public CharSequence getPageTitle(Context context, Bundle bundle) {
        if (bundle == null) {
            return "";
        } else {
            return bundle.getString(EXTRA_TITLE, "");
        }
    }

    @Override
    public PageResType getResType() {
        return PageResType.ListPopup;
    }

    /**
     * Returns the cache when present; otherwise starts the result task for the messenger type and
     * reads the results from the same map right after start returns. Messengers outside the five
     * listed, and runs that leave either key out, return an empty list without caching, so the
     * next call starts the task again.
     */
    @Override
    public List getSelectedFileInfos() {
        if (cachedFileInfoItems != null) {
            return cachedFileInfoItems;
        }

        ParamMap params = new ParamMap(this.getClass());
        // Image resources ask for the image result list; every other resource type asks for the
        // video list.
        params.put(ParamKey.RequestActionType, getResourceType() == ExpandableResourceType.Image
                ? ResultListType.ImageList : ResultListType.VideoList);
        if (messengerType.equals(MessengerType.Line)) {
            TaskRegistry.MessengerCleaning.getTask("MESSENGER_CLEANER_RESULT_LINE", false).start(params);
        } else if (messengerType.equals(MessengerType.Kakao)) {
            TaskRegistry.MessengerCleaning.getTask("MESSENGER_CLEANER_RESULT_KAKAO", false).start(params);
        } else if (messengerType.equals(MessengerType.WhatsApp)) {
            TaskRegistry.MessengerCleaning.getTask("MESSENGER_CLEANER_RESULT_WHATS_APP", false).start(params);
        } else if (messengerType.equals(MessengerType.FaceBookMessenger)) {
            TaskRegistry.MessengerCleaning.getTask("MESSENGER_CLEANER_RESULT_FACEBOOK_MESSENGER", false).start(params);
        } else if (messengerType.equals(MessengerType.WeChat)) {
            TaskRegistry.MessengerCleaning.getTask("MESSENGER_CLEANER_RESULT_WECHAT", false).start(params);
        } else {
            return  Collections.emptyList();
        }

        if (params.containsKey(ParamKey.GroupItemList) && params.containsKey(ParamKey.AbsGroup)) {
            List<FileCleanItem> resultList = (List<FileCleanItem>) params.get(ParamKey.GroupItemList);
            FileCleanGroup group = (FileCleanGroup) params.get(ParamKey.AbsGroup);
            // Each clean item is wrapped together with the one shared group, e.g. three results
            // give three MessengerFileItems that all point at the same FileCleanGroup.
            cachedFileInfoItems = new ArrayList<>(resultList.size());
            for (FileCleanItem item : resultList) {
                cachedFileInfoItems.add(new MessengerFileItem(group, item));
            }
            return cachedFileInfoItems;
        }

        return Collections.emptyList();
    }

    @Override
    public final List getItemDecorations() {
        // The same divider drawable serves both directions, and the span count matches the one
        // used for the layout manager in initViews.
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
        GridDividerDecoration decoration = new GridDividerDecoration(
                divider, divider, getResources().getInteger(R.integer.thumbnail_preview_span_count));
        return Collections.singletonList(decoration);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Returns the manager built in initViews, so initViews has to run before this is called.
        return layoutManager;
    }

    @Override
    public void initViews() {
        mSortTime.setChecked(sortMode == SORT_MODE_DEFAULT);
        mSortChattingRoom.setChecked(sortMode == SORT_MODE_EXCLUSION);
        // Chat-room sorting exists only for Kakao and Line; for other messengers both toggles are
        // hidden and the page stays in time order.
        List<MessengerType> list = Arrays.asList(MessengerType.Kakao, MessengerType.Line);
        if (list.contains(messengerType)) {
            mSortChattingRoom.setVisibility(View.VISIBLE);
        } else {
            mSortTime.setVisibility(View.GONE);
            mSortChattingRoom.setVisibility(View.GONE);
        }

        if (items == null) {
            // Default mode sorts by last-modified time; chat-room mode uses the Kakao option for
            // Kakao and the Line option for any other messenger.
            SortedItemsLoader loader = new SortedItemsLoader(sortMode == SORT_MODE_DEFAULT
                    ? SortOption.FromLastModified
                    : messengerType == MessengerType.Kakao
                        ? SortOption.FromChattingRoomLastModifiedByKakao
                        : SortOption.FromChattingRoomLastModifiedByLine);
            items = loader.get(getContext(), getSelectedFileInfos());
        } else {
            // Drop headers left without sub items, together with the group item right before them
            List<ExpandableItem> removeList = new ArrayList<>();
            for (ExpandableItem item : items) {
                if (!(item instanceof ExpandableHeaderItem)) {
                    continue;
                }
                if (((ExpandableHeaderItem) item).hasSubItems()) {
                    continue;
                }

                // indexOf gives the first position of this header; the idx > 0 check keeps a
                // header at position 0 from looking up a predecessor. Example: [group, empty
                // header, header, sub] loses the group and the empty header.
                int idx = items.indexOf(item);
                if (idx > 0) {
                    ExpandableItem headerTopFooter = items.get(idx - 1);
                    if (headerTopFooter instanceof ExpandableGroupItem) {
                        removeList.add(headerTopFooter);
                    }
                }
                removeList.add(item);
            }
            // Removal waits until the loop ends, because removing from items while the for-each
            // iterates it would throw ConcurrentModificationException.
            items.removeAll(removeList);
        }

        // A new adapter and layout manager are built on every initViews call, so each rebuilt view
        // gets fresh objects over the same items list.
        adapter = new ExpandableAdapter(items, this, getRootView());
        layoutManager = new ExpandableGroupLayoutManager(getContext(),
                getResources().getInteger(R.integer.thumbnail_preview_span_count));
        layoutManager.setAdapter(adapter);
    }

    @OnClick(R.id.text_view_sort_chatting_room)
    public void onClickHeaderExclusionButton(View v) {
        // Clicking the mode that is already active only keeps its toggle checked; otherwise both
        // toggles switch before toggleSortMode changes the mode and reloads the list.
        if (sortMode == SORT_MODE_EXCLUSION) {
            mSortChattingRoom.setChecked(true);
            return;
        }
        mSortTime.setChecked(false);
        mSortChattingRoom.setChecked(true);

        toggleSortMode();
    }

    @OnClick(R.id.text_view_sort_time)
    public void onClickHeaderTotalButton(View v) {
        if (sortMode == SORT_MODE_DEFAULT) {
            mSortTime.setChecked(true);
            return;
        }
        mSortTime.setChecked(true);
        mSortChattingRoom.setChecked(false);

        toggleSortMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extra = getArguments();
        // Missing arguments or a missing messenger type fail here, and valueOf also throws when
        // the name is not a MessengerType constant.
        if (extra == null || !extra.containsKey(EXTRA_MESSENGER_TYPE_NAME)) {
            throw new IllegalArgumentException("must have intent extra!!");
        }
        messengerType = MessengerType.valueOf(extra.getString(EXTRA_MESSENGER_TYPE_NAME));
        if (extra.containsKey(EXTRA_DELETE_WARNING_DIALOG_ID_NAME)) {
            // valueOf throws for a value that is not a DialogType name.
            deleteWarningDialogId = DialogType.valueOf(extra.getString(EXTRA_DELETE_WARNING_DIALOG_ID_NAME, ""));
        }
        sortMode = SORT_MODE_DEFAULT;
    }

    @OnClick(R.id.text_view_solve_button)
    @Override
    public void onDeleteSelection() {
        // With a configured dialog id, a dialog request goes to the dialog center, and its
        // positive answer comes back through onEvent; otherwise the default delete dialog is
        // shown.
        if (!deleteWarningDialogId.equals(DialogType.UNKNOWN)) {
            final ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.DialogId, deleteWarningDialogId);
            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        } else {
            showDeleteDialog();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        // First branch: a positive dialog answer whose Requester is this fragment's class or a
        // subclass of it deletes the checked items and asks for a toast at the end.
        if (event.params.containsKey(ParamKey.Requester) &&
                this.getClass().isAssignableFrom((Class<?>) event.params.get(ParamKey.Requester)) &&
                event.params.get(ParamKey.DialogEventType).equals(DialogEventType.EVENT_TYPE_BUTTON_POSITIVE)) {
            deleteSubItems(getCheckedItems(), true);
        } else if (event.type == EventType.MessengerCleanFileFinish && event.equalSenderItemType(SenderItemType.CleanMessengerMediaFile)) {
            // The deleted size defaults to 0 and the toast defaults to off when the event lacks
            // these values.
            long deletedTotalSize = event.params.getLong(ParamKey.MessengerCleanFileDeletedTotalSize, 0);
            final boolean showToast = event.params.getBoolean(ParamKey.MessengerCleanShowToastAfterComplete, false);
            final ArrayList<Integer> positions = new ArrayList<>();
            final HashSet<FileGroupHeader> headers = new HashSet<>();
            // Only pairs whose clean item was marked deleted are handled; pairs with no sub item,
            // or with a sub item that is not a FileInfoProvider, are skipped.
            for (Pair<FileCleanItem, SubItem> pair : pairItems) {
                if (!pair.first.isDeletedItem()) {
                    continue;
                }

                SubItem fileGroupSubItem = pair.second;
                if (fileGroupSubItem == null) {
                    continue;
                }
                if (fileGroupSubItem instanceof FileInfoProvider) {
                    MessengerFileItem item = (MessengerFileItem) ((FileInfoProvider) fileGroupSubItem).getFileInfo();
                    // This removes the file from the cached list, because getSelectedFileInfos
                    // returns the cache at this point.
                    getSelectedFileInfos().remove(item);

                    // All positions are gathered before the batch removal below, so they refer to
                    // the adapter as it was; -1 means the sub item is not currently shown.
                    int position = this.adapter.getGlobalPositionOf(fileGroupSubItem);
                    if (position > -1) {
                        positions.add(position);
                    }
                    // The set handles each header once, even when several of its files were
                    // deleted.
                    FileGroupHeader header = (FileGroupHeader) fileGroupSubItem.getHeader();
                    header.removeSubItem(fileGroupSubItem);
                    headers.add(header);
                }
            }
            adapter.removeItems(positions);

            // A header left with no sub items is removed from the adapter; any other header
            // recomputes its checked size and is redrawn.
            for (FileGroupHeader header : headers) {
                if (header.getSubItems().isEmpty()) {
                    int pos = this.adapter.getGlobalPositionOf(header);
                    if (pos > -1) {
                        this.adapter.removeItem(pos);
                    }
                } else {
                    header.onRefreshCheckSize();
                    adapter.notifyItemChanged(adapter.getGlobalPositionOf(header));
                }
            }
            removeEmptyHeaders();

            EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);

            // When every file is gone the page is popped; the app evaluation dialog is shown
            // whether or not the page closes.
            if (getSelectedFileInfos().isEmpty()) {
                popBackStackFragment();
                showAppEvaluationDialog();
                return;
            }

            showAppEvaluationDialog();

            updateTotals();
            updateDeleteButton();
            if (showToast) {
                ToastUtils.showToast(getContext(),
                    HtmlUtils.fromHtml(getString(R.string.file_clean_toast_clean_complete, FileSizeFormatter.formatFileSize(getContext(), deletedTotalSize))));
            }
        } else if (event.type == EventType.ImageViewerItemAction && event.params.containsKey(ParamKey.DeletedSubItem)) {
            // A deletion reported by the image viewer starts a KakaoEventAction with a
            // button-click event.
            new KakaoEventAction().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    /**
     * Declares no members beyond ActionItem; its two annotations are all that set it apart.
     */
    @FirebaseEvent(label = "EX05_Kakao")
    @ActionAnnotation
    public class KakaoEventAction extends ActionItem {
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Footer items and null positions are ignored. Otherwise the viewer gets the clicked
        // item's header's sub items as its list and the item's position inside that header, not
        // its global adapter position.
        ExpandableItem item = (ExpandableItem) this.adapter.getItem(position);
        if (item != null && !(item instanceof ExpandableFooterItem)) {
            FileGroupHeader parent = (FileGroupHeader) ((SubItem) item).getHeader();
            ImageViewerPageFragment.setCurrentImageFileInfoList(parent.getSubItems());

            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_IMAGE_POSITION", this.adapter.getSubPositionOf(item));
            bundle.putInt("EXTRA_IMAGE_TYPE", getResourceType() == ExpandableResourceType.Image ? ImageViewerPageFragment.IMAGE_TYPE_PICTURE : ImageViewerPageFragment.IMAGE_TYPE_VIDEO);
            // The custom dialog id is passed on only when one is set, so the viewer receives the
            // same delete warning as this page.
            if (deleteWarningDialogId != DialogType.UNKNOWN) {
                bundle.putString(EXTRA_DELETE_WARNING_DIALOG_ID_NAME, deleteWarningDialogId.name());
            }
            final ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.IntentExtra, bundle);
            ActionType.ShowImageViewerPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        }
        // Always returns false, whether or not the viewer was opened.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void deleteSubItems(List items, boolean showToastAfterMessengerCleanComplete) {
        // Null or empty input does nothing, and the delete button stays enabled.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The delete button is disabled while the clean runs, and pairItems is replaced so the
        // finish event matches this batch.
        mDeleteButton.setEnabled(false);
        pairItems = new ArrayList<>(items.size());

        List<FileCleanItem> nodes = new ArrayList<>(items.size());
        FileCleanGroup targetGroup = null;
        for (SubItem subItem : (List<SubItem>) items) {
            MessengerFileItem item = (MessengerFileItem) ((FileInfoProvider) subItem).getFileInfo();
            nodes.add(item.groupItem);
            pairItems.add(Pair.<FileCleanItem, SubItem>create(item.groupItem, subItem));
            // The group of the first item is sent for the whole batch of clean items.
            if (targetGroup == null) {
                targetGroup = item.group;
            }
        }
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.MessengerCleanFileGroupItemList, nodes);
        params.put(ParamKey.MessengerCleanFileGroup, targetGroup);
        params.put(ParamKey.MessengerCleanShowToastAfterComplete, showToastAfterMessengerCleanComplete);
        SenderItemType.CleanMessengerMediaFile.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public void showAppEvaluationDialog() {
        AppEvaluationHelper.recordAndShowAppEvaluationDialog();
    }

    /**
     * Flips the mode and re-sorts the cached file list with the matching option. An empty result
     * leaves the adapter's current data on screen, but sortMode still changes; a non-empty result
     * replaces the data and scrolls to the top.
     */
    public final void toggleSortMode() {
        if (sortMode == SORT_MODE_DEFAULT) {
            sortMode = SORT_MODE_EXCLUSION;
            items = new SortedItemsLoader(messengerType == MessengerType.Kakao
                    ? SortOption.FromChattingRoomLastModifiedByKakao
                    : SortOption.FromChattingRoomLastModifiedByLine).get(getContext(), getSelectedFileInfos());
            if (!items.isEmpty()) {
                adapter.updateDataSet(items);
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            sortMode = SORT_MODE_DEFAULT;
            items = new SortedItemsLoader(SortOption.FromLastModified).get(getContext(), getSelectedFileInfos());
            if (!items.isEmpty()) {
                adapter.updateDataSet(items);
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
