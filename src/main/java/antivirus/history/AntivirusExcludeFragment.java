/*
 * Lists the items excluded from antivirus scanning and lets the user delete or uninstall one,
 * release its exclusion, or show its path. The list is filled by calling the VIRUS_EXCLUDE task
 * with a ParamMap and reading the result back from the same map. The fragment registers with
 * EventTaxiHub in onCreate and unregisters in onDestroy, and onEvent handles row actions,
 * clean-progress results, SD card permission grants and refresh requests. Each removal updates
 * ScanRecordRepository and sets a SelectedPageTracker flag, which onPause then passes on so other
 * pages can refresh.
 */
package antivirus.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.antivirus.detected.ExclusionItemGroupBuilder;
import app.antivirus.detected.VirusDetectedGroupHeader;
import app.antivirus.ui.ExclusionItemAdapter;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.SelectedPageTracker;
import app.list.item.TitledItem;
import app.list.item.ExpandableHeaderItem;
import app.list.item.SpaceHeaderItem;
import app.list.item.SubItem;
import app.navigation.BasePageFragment;
import eu.davidea.flexibleadapter.items.IHeader;
import app.scan5.ScanRecordRepository;
import app.snackbar.SnackbarBuilder;
import app.util4.PackageUtils;
import app.util4.RecyclerUtilsKt;
import app.util4.VersionChecks;

import antivirus.exclusion.ExcludeItem;

import ad.mediation.MediationAdPlacement;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import event.bus.PageFragmentType;

import intents.ActionType;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import uk.DividerItemDecoration;

/**
 * AntiVirus exclude page
 */
public class AntivirusExcludeFragment extends BasePageFragment
        implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnUpdateListener {
    /**
     * Created once in onCreateView and kept across view recreation; RefreshPageFragment events
     * replace its data instead of replacing the adapter.
     */
    public FlexibleAdapter                    adapter;
    /**
     * Hidden by onUpdateEmptyView when the list is empty, so the empty guide shows in its place.
     */
    public LinearLayout contentsLayout;
    public CustomHeaderBarLayout layoutCustomHeaderBar;
    public RecyclerView excludeRecyclerView;
    public DisplayAdLayout adLayout;

    /**
     * Needs the adapter built by onCreateView. Returns true when the adapter has no items, or when
     * none of its headers is a VirusDetectedGroupHeader, so a list left holding only headers of
     * other types counts as empty.
     */
    public final boolean isListEmpty() {
        if (adapter.isEmpty()) {
            return true;
        }
        for (Object item : adapter.getHeaderItems()) {
            if (!(item instanceof VirusDetectedGroupHeader)) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Passes exclude type 3 to the VIRUS_EXCLUDE task, then reads
     * ParamKey.AntiVirusExcludeItemList back from the same map right after start returns. If the
     * key is absent, an empty list is returned instead of null.
     */
    public final List<ExcludeItem> loadExclusionItems() {
        ParamMap parameter = new ParamMap(getClass());
        parameter.put(ParamKey.AntiVirusExcludeType, 3);

        TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(parameter);

        if (parameter.containsKey(ParamKey.AntiVirusExcludeItemList)) {
            //noinspection unchecked
            return (List<ExcludeItem>) parameter.get(ParamKey.AntiVirusExcludeItemList);
        }

        return Collections.emptyList();
    }

    /**
     * Passes exclude type 2 and the item path to the same task. It does not touch the list, so
     * callers remove the row themselves with removeExclusionItem.
     */
    public final void releaseExclusion(ExcludeItem exclusionItem) {
        ParamMap parameter = new ParamMap(getClass());
        parameter.put(ParamKey.AntiVirusExcludeType, 2);
        parameter.put(ParamKey.AntiVirusExcludePath, exclusionItem.path);
        TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(parameter);
    }

    @Override
    public String getCustomLabel(@NonNull Event event,
                                 @NonNull Annotation allAnnotationsOnTarget) {
        return "";
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_antivirus_scan_exclude;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_antivirus_exclude;
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event,
                               @NonNull Annotation allAnnotationsOnTarget) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration onEvent receives nothing. It is paired with the unregister
        // call in onDestroy.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.AntivirusExcludePageFragment, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }

        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar);
        contentsLayout = view.findViewById(R.id.linear_layout_contents);
        excludeRecyclerView = view.findViewById(R.id.recycler_view_exclude);
        adLayout = view.findViewById(R.id.display_ad_layout);

        // Custom header bar
        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_antivirus_scan_exclude));
        layoutCustomHeaderBar.setOnClickClose(new CloseHeaderClickListener(this));

        // Sets the texts of the empty guide. Whether it is shown is decided later by
        // onUpdateEmptyView.
        showEmptyGuide(
                getString(R.string.empty_summary_antivirus_exclude),
                getString(R.string.empty_guide_title_antivirus_exclude),
                getString(R.string.empty_guide_message_antivirus_exclude));

        // The first view builds the adapter with this fragment as its listener. A reused adapter
        // is not constructed again, so the empty state is reapplied here by hand when isListEmpty
        // holds.
        if (adapter == null) {
            List<ExcludeItem> excludeItems = loadExclusionItems();
            List<TitledItem> groups = new ExclusionItemGroupBuilder().get(getContext(), excludeItems);
            adapter = new FlexibleAdapter(groups, this, true);
            adapter.setUnlinkAllItemsOnRemoveHeaders(true);
            adapter.expandItemsAtStartUp();
        } else if(isListEmpty()) {
            onUpdateEmptyView(0);
        }

        SmoothScrollLinearLayoutManager mLayoutManager = new SmoothScrollLinearLayoutManager(getContext());
        excludeRecyclerView.setLayoutManager(mLayoutManager);
        excludeRecyclerView.setAdapter(adapter);
        excludeRecyclerView.setHasFixedSize(true);
        RecyclerUtilsKt.disableItemAnimate(excludeRecyclerView);
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
        excludeRecyclerView.addItemDecoration(new DividerItemDecoration(d));

        // Sets the ad placement for the exclusion list on the display ad layout.
        adLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AntivirusExcludeList));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.AntivirusExcludePageFragment, this);

    }

    @Override
    public boolean onItemClick(View view, int position) {
        // RecyclerViewItem Click Event
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passes on the refresh flag that removeExclusionItem sets, so pages that show scan
        // records can reload after this one is left.
        SelectedPageTracker.INSTANCE.refreshPageIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(Event event) {
        // Events can still arrive while the fragment is detached, and the handling below needs a
        // context and the adapter.
        if (!isAdded()){
            return;
        }
        if (event.type == EventType.ExclusionItemAction
                && event.params.containsKey(ParamKey.ItemAction)) {
            int action = event.params.getInt(ParamKey.ItemAction, 0);
            // A missing or zero action ends handling. Actions 1, 2 and 3 are handled below, and
            // any other value does nothing.
            if (action == 0) {
                return;
            }
            // A missing position reads as 0. Whatever row sits there is used only if it is an
            // ExclusionItemAdapter.
            int position = event.params.getInt(ParamKey.ItemPosition, 0);

            TitledItem abstractItem = (TitledItem) adapter.getItem(position);
            if (abstractItem == null || !(abstractItem instanceof ExclusionItemAdapter)) {
                return;
            }

            ExclusionItemAdapter item = (ExclusionItemAdapter) abstractItem;
            ExcludeItem exclusionItem = item.getExclusionItem();

            switch (action) {
                // Action 1 only starts the uninstaller for an app or for a file. The row stays
                // until an AppFileCleanProgress event with Success removes it.
                case 1:
                    AppRemovalManager appRemovalManager = new AppRemovalManager(getContext(), getFragmentManager());
                    if (exclusionItem.isInstalledApp) {
                        appRemovalManager.setRequestAppList(Collections.singletonList(exclusionItem.path));
                    } else {
                        appRemovalManager.setRequestFileList(Collections.singletonList(exclusionItem.path));
                    }
                    appRemovalManager.requestStartUninstaller();
                    new ExclusionDeleteClickedEvent().startAction(new Event(EventType.OnBtnClicked));
                    break;
                // Action 2 releases the exclusion and drops the row at once, with no result event
                // to wait for.
                case 2:
                    releaseExclusion(exclusionItem);
                    removeExclusionItem(position, action);
                    new ExclusionReleaseClickedEvent().startAction(new Event(EventType.OnBtnClicked));
                    break;
                // Action 3 shows the item path in a text-only snackbar.
                case 3:
                    showToast(-1, exclusionItem.path);
                    break;
                default:
                    break;
            }
        } else if (event.type == EventType.AppFileCleanProgress
                && event.params.containsKey(ParamKey.AppFileCleanProgressPath)
                && event.params.containsKey(ParamKey.AppFileCleanProgressResult)) {
            String filePath = event.params.getString(ParamKey.AppFileCleanProgressPath, "");

            // find index
            int foundIndex = -1;
            // Walks every adapter row and compares paths case-insensitively, stopping at the first
            // match. A path that is on no row leaves foundIndex at -1 and the event is ignored.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                TitledItem item = (TitledItem) adapter.getItem(i);
                if (!(item instanceof ExclusionItemAdapter)) {
                    continue;
                }
                ExclusionItemAdapter malwareItem = (ExclusionItemAdapter) item;
                if (malwareItem.getExclusionItem().path.equalsIgnoreCase(filePath)) {
                    foundIndex = i;
                    break;
                }
            }
            if(foundIndex == -1){
                return;
            }

            AppRemovalManager.CleanResult result = (AppRemovalManager.CleanResult) event.params.get(
                    ParamKey.AppFileCleanProgressResult);

            // Success releases the exclusion and removes the row with action 1, so the record is
            // marked as cleaned. A permission failure asks for SD card access with the path
            // attached, and Fail shows an error snackbar.
            switch (result) {
                case Success:
                    TitledItem abstractItem = (TitledItem) adapter.getItem(foundIndex);
                    if (abstractItem != null && abstractItem instanceof ExclusionItemAdapter) {
                        releaseExclusion(((ExclusionItemAdapter) abstractItem).getExclusionItem());
                        removeExclusionItem(foundIndex, 1);
                    }
                    break;
                case FailSdcardPermission:
                    // Lollipop and later use the grant bottom sheet; older versions use the KitKat
                    // dialog. Both carry a list with the single failed path.
                    if (VersionChecks.isOverLollipop()) {
                        ParamMap p = new ParamMap(getClass());
                        p.put(ParamKey.AppFileCleanPathList, Collections.singletonList(filePath));
                        ActionType.ShowGrantSDCardPermissionBottomSheet.getItem().startAction(new Event(EventType.OnBtnClicked, p));
                    } else {
                        ParamMap p = new ParamMap(getClass());
                        p.put(ParamKey.AppFileCleanPathList, Collections.singletonList(filePath));
                        ActionType.ShowKitkatSdcardDialog.getItem().startAction(new Event(EventType.OnBtnClicked, p));
                    }
                    break;
                case Fail:
                    showToast(-1, getString(R.string.anti_virus_fail_to_delete));
                    break;
            }
        } else if (event.type == EventType.GrantSDCardPermission) {
            // Retries the uninstaller for the paths carried by the grant event, which lead back
            // here as new AppFileCleanProgress events.
            if (event.params.containsKey(ParamKey.AppFileCleanPathList)) {
                //noinspection unchecked
                List<String> cleanFileList = (List<String>) event.params.get(ParamKey.AppFileCleanPathList);
                AppRemovalManager appRemovalManager = new AppRemovalManager(getContext(), getFragmentManager());
                appRemovalManager.setRequestFileList(cleanFileList);
                appRemovalManager.requestStartUninstaller();
            }
        } else if (event.type == EventType.RefreshPageFragment && isAdded()) {
            // consider body are created already
            if (excludeRecyclerView == null) {
                return;
            }

            List<ExcludeItem> excludeItems = loadExclusionItems();
            List<TitledItem> groups = new ExclusionItemGroupBuilder().get(getContext(), excludeItems);
            adapter.updateDataSet(groups);
            excludeRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Removes a row, then its header when that header has no rows left, and then a SpaceHeaderItem
     * sitting right above that header. After that it updates the scan record by action and deletes
     * the ExcludeItem. For example, with a spacer at 3, a header at 4 and its only row at 5: row 5
     * goes, the header's position 4 is looked up again, the header is removed, and then the spacer
     * at 3 is removed. Rows that are not a SubItem under an ExpandableHeaderItem are not removed
     * from the adapter.
     */
    public final void removeExclusionItem(int position, int action) {
        TitledItem abstractItem = (TitledItem) adapter.getItem(position);
        if (abstractItem == null || !(abstractItem instanceof ExclusionItemAdapter)) {
            return;
        }

        final ExclusionItemAdapter item = (ExclusionItemAdapter) abstractItem;
        final ExcludeItem exclusionItem = item.getExclusionItem();
        if (exclusionItem == null) {
            return;
        }

        // header remove
        if (abstractItem instanceof SubItem) {
            SubItem subItem = (SubItem) abstractItem;
            IHeader header = adapter.getHeaderOf(abstractItem);
            if (header instanceof ExpandableHeaderItem) {
                ExpandableHeaderItem expandableHeaderItem = (ExpandableHeaderItem) header;
                // The sub item leaves the header before the adapter row is removed, so hasSubItems
                // below already sees the removal.
                expandableHeaderItem.removeSubItem(subItem);
                adapter.removeItem(position);

                // remove header item if header has no child
                if (!expandableHeaderItem.hasSubItems()) {
                    // The header position is looked up only after the row is removed, so it
                    // matches the current adapter state.
                    int headerPosition = adapter.getGlobalPositionOf(expandableHeaderItem);
                    adapter.removeItem(headerPosition);

                    if (headerPosition > 0 && adapter.getItem(headerPosition - 1) instanceof SpaceHeaderItem) {
                        adapter.removeItem(headerPosition - 1);
                    }
                }
            }
        }

        // Action 1 comes after a successful delete or uninstall, so the record always moves to the
        // cleaned state.
        if (action == 1) {
            ScanRecordRepository.INSTANCE.updateFromExcludeToCleanItem(
                    exclusionItem.isInstalledApp, exclusionItem.path);
            showToast(-1, getString(R.string.anti_virus_toast_uninstall_complete));
        } else if (action == 2) {
            // is uncleared item or cleared item
            if (exclusionItem.isInstalledApp || new File(exclusionItem.path).exists()) {
                if (exclusionItem.isInstalledApp) {
                    Context context = getActivity();
                    boolean installed = PackageUtils.isInstalledActivities(context, exclusionItem.path);
                    if (installed) {
                        ScanRecordRepository.INSTANCE.updateFromExcludeToUnCleanItem(
                                exclusionItem.isInstalledApp, exclusionItem.path);
                    } else {
                        ScanRecordRepository.INSTANCE.updateFromExcludeToCleanItem(
                                exclusionItem.isInstalledApp, exclusionItem.path);
                    }
                } else {
                    ScanRecordRepository.INSTANCE.updateFromExcludeToUnCleanItem(
                            exclusionItem.isInstalledApp, exclusionItem.path);
                }
            } else{
                ScanRecordRepository.INSTANCE.updateFromExcludeToCleanItem(
                        exclusionItem.isInstalledApp, exclusionItem.path);
            }

            showToast(R.drawable.check_checked_circle_transparent_24,
                    getString(R.string.anti_virus_toast_remove_exclude_complete));
        }

        exclusionItem.delete();

        // The row just removed may have been the last one under a VirusDetectedGroupHeader, so the
        // empty guide is checked again.
        if (isListEmpty()) {
            onUpdateEmptyView(0);
        }

        // Consumed by refreshPageIfNeeded in onPause.
        SelectedPageTracker.INSTANCE.setRefreshNeeded(true);
    }

    /**
     * Shows nothing once the view is gone. An imageRes of 0 or less, as with -1, gives a
     * text-only snackbar.
     */
    public final void showToast(int imageRes, String text) {
        View view = getView();
        if (view == null) {
            return;
        }
        // The snackbar is attached to the root view, not to this fragment's own layout.
        SnackbarBuilder builder = new SnackbarBuilder(view.getRootView());
        builder.setText(text);
        if (imageRes > 0) {
            builder.setImageRes(imageRes);
        }
        builder.build().show();
    }

    @Override
    public void onUpdateEmptyView(int size) {
        if (contentsLayout != null) {
            contentsLayout.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        }
        setEmptyVisible(size == 0);
    }
}
