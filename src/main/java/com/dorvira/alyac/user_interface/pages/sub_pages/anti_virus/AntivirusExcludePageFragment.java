/*
 * Lists antivirus scan exclusions in groups and handles per-row actions. Items come from running
 * the VIRUS_EXCLUDE task with type 3 and reading the list back from the same ParamMap.
 * ExclusionListBuilder then groups them for a FlexibleAdapter that outlives view recreation. Row
 * actions and removal results arrive as events through EventTaxiHub, where the fragment is
 * registered from onCreate until onDestroy. removeExclusionItem updates ScanRecordRepository,
 * deletes the item, and flags SelectedPageTracker so onPause can refresh.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;


import app.scan5.ScanRecordRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.VersionChecks;
import app.util4.PackageUtils;
import app.util4.RecyclerUtilsKt;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item.AntiVirusExclusionSubItem;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import app.event.EventListener;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;



import app.antivirus.detected.VirusDetectedGroupHeader;
import ft.ExclusionListBuilder;

import eu.davidea.flexibleadapter.items.IHeader;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import antivirus.exclusion.ExcludeItem;

import app.snackbar.SnackbarBuilder;

import ad.mediation.MediationAdPlacement;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import event.bus.PageFragmentType;

import app.di3.TaskRegistry;

import op.CloseClickListener;

import app.list.item.SubItem;
import app.list.item.SpaceHeaderItem;
import app.list.item.ExpandableHeaderItem;
import app.list.item.TitledItem;

import uk.SectionDividerDecoration;

import app.home.SelectedPageTracker;
import antivirus.history.AppRemovalManager;
import antivirus.history.ExclusionDeleteClickedEvent;
import antivirus.history.ExclusionReleaseClickedEvent;

public class AntivirusExcludePageFragment extends BasePageFragment implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnUpdateListener, EventListener {

	@BindView(R.id.layout_custom_header_bar)
	public CustomHeaderBarLayout layoutCustomHeaderBar;

	@BindView(R.id.linear_layout_contents)
	LinearLayout mContentsLayout;

	@BindView(R.id.recycler_view_exclude)
	RecyclerView mDetectedRecyclerView;

	@BindView(R.id.display_ad_layout)
	DisplayAdLayout displayAdLayout;

	/**
	 * Created only while null, so a re-created view reuses the existing rows instead of reloading
	 * them.
	 */
	public FlexibleAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lasts beyond the view's life, so onEvent can run with no view or while
		// detached.
		EventTaxiHub.registerTaxiDestination(PageFragmentType.AntivirusExcludePageFragment, this);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) {
			return null;
		}

		ButterKnife.bind(this, view);

		layoutCustomHeaderBar.setTitle(getString(R.string.page_title_antivirus_scan_exclude));
		layoutCustomHeaderBar.setOnClickClose(new CloseClickListener(this));

		// The empty-guide texts are set on every view creation; onUpdateEmptyView decides whether
		// they show, through setEmptyVisible.
		showEmptyGuide(getString(R.string.empty_summary_antivirus_exclude),getString(R.string.empty_guide_title_antivirus_exclude),getString(R.string.empty_guide_message_antivirus_exclude));

		if (adapter == null) {

			final List<ExcludeItem> exclusionItemList = loadExclusionItems();
			final List categoryList = new ExclusionListBuilder().get(getContext(), exclusionItemList);

			// Passing this makes the fragment the adapter's item-click and update listener.
			adapter = new FlexibleAdapter(categoryList, this, true);
			adapter.setUnlinkAllItemsOnRemoveHeaders(true);
			adapter.expandItemsAtStartUp();
		} else {
			// A reused adapter gets its empty state reapplied here for the new views when no
			// VirusDetectedGroupHeader remains.
			if (isEmptyExclusionList()) {
				onUpdateEmptyView(0);
			}
		}

		mDetectedRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
		mDetectedRecyclerView.setAdapter(adapter);
		mDetectedRecyclerView.setHasFixedSize(true);
		RecyclerUtilsKt.disableItemAnimate(mDetectedRecyclerView);

		Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
		mDetectedRecyclerView.addItemDecoration(new SectionDividerDecoration(drawable));

		displayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AntivirusExcludeList));

		return view;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_page_antivirus_exclude;
	}

	@Override
	public int getTitleStringId() {
		return R.string.page_title_antivirus_scan_exclude;
	}

	/**
	 * Counts as empty when there are no items, or when none of the headers is an
	 * VirusDetectedGroupHeader. Other header kinds alone still count as empty.
	 */
	public final boolean isEmptyExclusionList() {
		if (adapter.isEmpty()) {
			return true;
		}

		for(Object item : adapter.getHeaderItems()) {
			if (!(item instanceof VirusDetectedGroupHeader)) {
				continue;
			} else {
				return false;
			}
		}

		return true;
	}

	@Override
	public String getCustomLabel(Event event, Annotation homeLabel) {
		return "";
	}

	@Override
	public Bundle getParameter(Event event, Annotation homeLabel) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventTaxiHub.unregisterTaxiDestination(PageFragmentType.AntivirusExcludePageFragment, this);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pairs with setRefreshNeeded(true) in removeExclusionItem, so the tracker is asked to
		// refresh once this page is left.
		SelectedPageTracker.INSTANCE.refreshPageIfNeeded();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The result is read from the same map right after start returns. If the task left no
	 * item-list key, an empty immutable list is returned.
	 */
	public final List<ExcludeItem> loadExclusionItems() {

		final ParamMap startTaskParams = new ParamMap(getClass());
		startTaskParams.put(ParamKey.AntiVirusExcludeType, Integer.valueOf(3));
		TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(startTaskParams);

		final ParamKey ITEM_LIST = ParamKey.AntiVirusExcludeItemList;
		if (startTaskParams.containsKey(ITEM_LIST)) {

			return (List<ExcludeItem>)startTaskParams.get(ITEM_LIST);

		} else {

			return Collections.emptyList();
		}

	}

	/**
	 * Sends type 2 with the item's path and reads nothing back.
	 */
	public final void sendExcludeRequest(ExcludeItem exclusionItem) {

		final ParamMap startTaskParams = new ParamMap(getClass());
		startTaskParams.put(ParamKey.AntiVirusExcludeType, Integer.valueOf(2));
		startTaskParams.put(ParamKey.AntiVirusExcludePath, exclusionItem.path);
		TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(startTaskParams);
	}

	/**
	 * Does nothing unless position holds an AntiVirusExclusionSubItem with a non-null ExcludeItem.
	 * The row is removed only when its header is an ExpandableHeaderItem. A header left with no
	 * children is removed too, along with a SpaceHeaderItem directly above it.
	 */
	public final void removeExclusionItem(int position, int action) {

		final TitledItem expandableItem = (TitledItem) adapter.getItem(position);
		if (expandableItem == null || !(expandableItem instanceof AntiVirusExclusionSubItem)) {
			return;
		}

		final ExcludeItem exclusionItem = ((AntiVirusExclusionSubItem) expandableItem).getExclusionItem();
		if (exclusionItem == null) {
			return;
		}

		if (expandableItem instanceof SubItem) {

			SubItem expandableChildItem = ((SubItem) expandableItem);

			IHeader parent = adapter.getHeaderOf(expandableItem);
			if (parent instanceof ExpandableHeaderItem) {

				ExpandableHeaderItem expandableHeader = (ExpandableHeaderItem) parent;
				// The child is dropped from the header model first, so hasSubItems below sees the
				// removal.
				expandableHeader.removeSubItem(expandableChildItem);
				adapter.removeItem(position);

				if (!expandableHeader.hasSubItems()) {

					// Looked up after the child row is gone. Example: header at 4 and its only
					// child at 5; the child is removed, the header is still at 4 and is removed,
					// then a spacer at 3 is removed.
					int headerPosition = adapter.getGlobalPositionOf(expandableHeader);
					adapter.removeItem(headerPosition);

					// 그룹 타이틀도 함께 삭제
					if (headerPosition > 0 && adapter.getItem(headerPosition - 1) instanceof SpaceHeaderItem) {

						adapter.removeItem(headerPosition - 1);
					}
				}
			}
		}

		// Action 1 marks the path clean outright. Action 2 checks whether the file or app still
		// exists before choosing clean or unclean. Any other value skips the update and the toast,
		// but still deletes the item.
		if (action == 1) {

			ScanRecordRepository.INSTANCE.updateFromExcludeToCleanItem(exclusionItem.isInstalledApp, exclusionItem.path);
			// -1 means no icon, because showToast adds an image only for a positive resId.
			showToast(-1, getString(R.string.anti_virus_toast_uninstall_complete));

		} else if (action == 2) {

			// 등록된 검사 예외 항목 정보로 상태 업데이트
			if ((exclusionItem.isInstalledApp == false && new File(exclusionItem.path).exists() == false) ||
					(exclusionItem.isInstalledApp == true && PackageUtils.isInstalledActivities(getActivity(), exclusionItem.path) == false )) {

				// 설치된 앱, 파일 중 제거된 것은 클린항목으로 갱신
				ScanRecordRepository.INSTANCE.updateFromExcludeToCleanItem(exclusionItem.isInstalledApp, exclusionItem.path);
			} else {

				// 제거되지 않은 미감지 항목 갱신
				ScanRecordRepository.INSTANCE.updateFromExcludeToUnCleanItem(exclusionItem.isInstalledApp, exclusionItem.path);
			}

			// The checked-circle icon is shown only for a released exclusion.
			showToast(R.drawable.check_checked_circle_transparent_24, getString(R.string.anti_virus_toast_remove_exclude_complete));
		}

		// 예외 항목 삭제
		exclusionItem.delete();

		// empty 상태 체크
		if (isEmptyExclusionList()) {

			// Checked after the rows are removed, so losing the last group hides the content
			// layout and shows the empty guide.
			onUpdateEmptyView(0);
		}

		SelectedPageTracker.INSTANCE.setRefreshNeeded(true);
	}

	/**
	 * Shown as a snackbar on the root view, and silently skipped when the fragment has no view.
	 */
	public final void showToast(int resId, String message) {

		final View view = getView();
		if (view == null) {
			return;
		}
		SnackbarBuilder toastBuilder = new SnackbarBuilder(view.getRootView());
		toastBuilder.setText(message);
		if (resId > 0) {
			toastBuilder.setImageRes(resId);
		}
		toastBuilder.build().show();
	}

	@Override
	public void onEvent(@NonNull Event event) {

		// Events can arrive while detached because registration spans onCreate to onDestroy; such
		// events are dropped.
		if (isAdded() == false) {

			return;
		}

		if (event.type == EventType.ExclusionItemAction && event.params.containsKey(ParamKey.ItemAction)) {

			// A missing action reads as 0 and is ignored.
			int action = event.params.getInt(ParamKey.ItemAction, 0);
			// 동작 (1:제거, 2:제외해제, 3:검사 경로 보기)
			if (action == 0) {

				return;
			}

			// A missing position reads as 0, the first row.
			int position = event.params.getInt(ParamKey.ItemPosition, 0);
			TitledItem expandableItem = (TitledItem) adapter.getItem(position);
			if (expandableItem != null && expandableItem instanceof AntiVirusExclusionSubItem) {

				ExcludeItem exclusionItem = ((AntiVirusExclusionSubItem) expandableItem).getExclusionItem();

				switch (action) {
					case 1: // 제거

						// Only starts the uninstaller, passing installed apps as an app list and
						// everything else as a file list. The row stays until an
						// AppFileCleanProgress Success event names this path.
						AppRemovalManager task = new AppRemovalManager(getContext(), getFragmentManager());
						if (exclusionItem.isInstalledApp) {
							task.setRequestAppList(Collections.singletonList(exclusionItem.path));
						} else {
							task.setRequestFileList(Collections.singletonList(exclusionItem.path));
						}
						task.requestStartUninstaller();


						new ExclusionDeleteClickedEvent().startAction(new Event(EventType.OnBtnClicked));

						break;
					case 2: // 제외해제

						// 백그라운드에게 등록 제거 요청
						sendExcludeRequest(exclusionItem);
						// removeExclusionItem finds the row by the same position, so no other list
						// change may come between the request and the removal.
						removeExclusionItem(position, action);

						new ExclusionReleaseClickedEvent().startAction(new Event(EventType.OnBtnClicked));

						break;
					case 3: // 검사 경로 보기


						// Shows the path as a plain message with no icon.
						showToast(-1, exclusionItem.path);
						break;
				}
			}
		} else if (event.type == EventType.AppFileCleanProgress && event.params.containsKey(ParamKey.AppFileCleanProgressPath) && event.params.containsKey(ParamKey.AppFileCleanProgressResult)) {

			// Paths are compared case-insensitively and the first match wins; /sdcard/A.apk
			// matches /SDCARD/a.apk. A path with no row here is ignored.
			final String APP_CHECK_PATH = event.params.getString(ParamKey.AppFileCleanProgressPath, "");

			int findIndex = -1;
			for (int i=0; i<adapter.getItemCount(); i++) {

				TitledItem expandableItem = (TitledItem) adapter.getItem(i);
				if ((expandableItem instanceof AntiVirusExclusionSubItem) && (((AntiVirusExclusionSubItem) expandableItem).getExclusionItem().path.equalsIgnoreCase(APP_CHECK_PATH))) {

					findIndex = i;
					break;
				}
			}

			if (findIndex == -1) {

				return;
			}

			AppRemovalManager.CleanResult cleanResult = (AppRemovalManager.CleanResult) event.params.get(ParamKey.AppFileCleanProgressResult);;
			// On success the exclusion is released and removed as action 1, so it is recorded as
			// clean. A missing SD card permission opens a bottom sheet above Lollipop and a KitKat
			// dialog otherwise, each carrying the one path. Any other failure shows a message.
			switch (cleanResult) {
				case Success:

					TitledItem expandableItem = (TitledItem) adapter.getItem(findIndex);
					if (expandableItem != null && expandableItem instanceof AntiVirusExclusionSubItem) {

						// 백그라운드에게 등록 제거 요청
						sendExcludeRequest(((AntiVirusExclusionSubItem) expandableItem).getExclusionItem());
						removeExclusionItem(findIndex, 1);

					}
					break;
				case FailSdcardPermission:
					if (VersionChecks.isOverLollipop()) {

						ParamMap eventParams = new ParamMap(getClass());
						eventParams.put(ParamKey.AppFileCleanPathList, Collections.singletonList(APP_CHECK_PATH));
						ActionType.ShowGrantSDCardPermissionBottomSheet.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
					} else {

						ParamMap eventParams = new ParamMap(getClass());
						eventParams.put(ParamKey.AppFileCleanPathList, Collections.singletonList(APP_CHECK_PATH));
						ActionType.ShowKitkatSdcardDialog.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
					}
					break;
				case Fail:
					// 앱 삭제에 실패했어~~
					showToast(-1, getString(R.string.anti_virus_fail_to_delete));
					break;
			}

		} else if (event.type == EventType.GrantSDCardPermission && event.params.containsKey(ParamKey.AppFileCleanPathList)) {

			// 권한 받기 성공
			List<String> filePathList = (List<String>) event.params.get(ParamKey.AppFileCleanPathList);

			// Restarts removal for the paths carried by the permission event, always as files.
			AppRemovalManager task = new AppRemovalManager(getContext(), getFragmentManager());
			task.setRequestFileList(filePathList);
			task.requestStartUninstaller();

		} else if (event.type == EventType.RefreshPageFragment && isAdded() && mDetectedRecyclerView != null) {

			// Reloads through the task, replaces the adapter's data and scrolls to the top; this
			// branch runs only while the recycler view is bound.
			final List<ExcludeItem> exclusionItemList = loadExclusionItems();
			final List categoryList = new ExclusionListBuilder().get(getContext(), exclusionItemList);
			adapter.updateDataSet(categoryList);
			mDetectedRecyclerView.scrollToPosition(0);

		}
	}


	@Override
	public boolean onItemClick(View view, int position) {
		return false;
	}

	@Override
	public void onUpdateEmptyView(int size) {

		if (mContentsLayout != null) {

			// Size 0 hides the contents; any other size shows them.
			mContentsLayout.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
		}
		setEmptyVisible(size == 0 ? true : false);
	}
}
