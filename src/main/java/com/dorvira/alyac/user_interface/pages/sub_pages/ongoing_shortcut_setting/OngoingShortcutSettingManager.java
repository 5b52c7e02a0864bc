/*
 * Runs the ongoing shortcut settings list through one shared manager. The page fragment passes its
 * view to initializeTabSettingLayout, which builds the adapter and drag helper and marks rows from
 * the saved PageSettings list. The reset button asks for a confirm dialog over the event bus, and
 * a positive answer restores the full list with default checks. On leave, onTabSettingOk requires
 * five checked rows, logs add and remove analytics, saves and refreshes the notification;
 * releaseTabSettingLayout then drops the adapter and helper, so the other methods work only
 * between init and release.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogEventType;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import mi.OngoingShortcutNotifier;

import intents.ActionType;
import event.bus.EventTarget;
import event.bus.EventBuses;

import app.dialog3.DialogType;

import app.toast.ToastUtils;

import uk.DividerItemDecoration;
import uk.ListDividerDecoration;
import uk.SectionDividerDecoration;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import vk.ItemDragListener;
import vk.ShortcutSwipeCallback;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import xb.PageRoute;

import app.model.HtmlUtils;

import app.pages.migration.PageSettings;

import app.prefs.AppSettings;

import app.home.ComponentHolder;

/**
 * Singleton that fills the ongoing shortcut list into a page view, tracks which shortcuts are
 * checked, and on confirm saves the selection and order to PageSettings. It is also the drag
 * listener, so rows start dragging through itemTouchHelper.
 */
public class OngoingShortcutSettingManager implements ItemDragListener {
	/**
	 * Created eagerly, so the constructor and its inject call run when the class is first
	 * initialized, and the injection component must already exist by then.
	 */
	public static OngoingShortcutSettingManager instance = new OngoingShortcutSettingManager();

	public Context context;

	public OngoingShortcutAdapter adapter;
	public ItemTouchHelper itemTouchHelper;

	/**
	 * Because instance is created eagerly, the locked branch runs only if the public field has
	 * been set to null.
	 */
	public static OngoingShortcutSettingManager getInstance() {
		if (instance == null) {
			synchronized (OngoingShortcutSettingManager.class) {
				if (instance == null) {
					instance = new OngoingShortcutSettingManager();
				}
			}
		}
		return instance;
	}

	public OngoingShortcutSettingManager() {
		ComponentHolder.Companion.getComponent().inject(this);
	}

	public void initializeTabSettingLayout(ViewGroup view) {
		ButterKnife.bind(this, view);

		RecyclerView recyclerView = view.findViewById(R.id.recycler_view_tab_setting);
		recyclerView.setHasFixedSize(true);
		// The adapter gets this manager as its ItemDragListener, so its rows can start drags
		// through onStartDrag.
		adapter = new OngoingShortcutAdapter(this);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		recyclerView.addItemDecoration(
				new SectionDividerDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider)));
		recyclerView.addItemDecoration(
				new ListDividerDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider)));
		recyclerView.addItemDecoration(
				new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider)));

		ItemTouchHelper.Callback cb = new ShortcutSwipeCallback(adapter);
		((ShortcutSwipeCallback) cb).setSwipeEnabled(false);
		itemTouchHelper = new ItemTouchHelper(cb);
		itemTouchHelper.attachToRecyclerView(recyclerView);

		// 체크 할 리스트 추가해주기
		for (int i = 0; i < adapter.items.size(); i++) {
			// Relies on checkedStates having an entry for each item index; a row starts checked
			// only if the saved ongoing list contains it.
			adapter.checkedStates.set(i, PageSettings.INSTANCE.getOnGoingShortcutList().contains(adapter.items.get(i)));
		}

		adapter.notifyDataSetChanged();
	}

	public boolean isChanged() {
		// List equality is order-sensitive, so the same shortcuts checked in a new order also
		// count as a change.
		return !PageSettings.INSTANCE.getOnGoingShortcutList().equals(adapter.getChecked());
	}

	// OnClick function -------------------------------------------------------------------------------
	@OnClick(R.id.button_reset)
	public void onResetButtonClicked() {
		new PageRoute() {

			{
				// Registering in the initializer puts this listener on the bus before
				// doStartAction posts the request, so the dialog response cannot arrive first.
				EventBuses.registerBusStop(EventTarget.toItemActions, this);
			}

			@Override
			public final void doStartAction(Event event) {
				// Built with this anonymous class; onEvent accepts a reply only when its Requester
				// is that class or a subclass.
				ParamMap eventParams = new ParamMap(this.getClass());
				eventParams.put(ParamKey.DialogId, DialogType.TAB_MODIFY_DIALOG);
				eventParams.put(ParamKey.CustomDialogMessage,
						context.getString(R.string.ongoing_shortcut_reset_dialog_body));
				EventBuses.postTo(EventType.RequestDialog, eventParams, EventTarget.toDialogCenter);
			}

			@Override
			public void onEvent(Event event) {
				if (event.type == EventType.ResponseDialog) {
					if (event.params.containsKey(ParamKey.DialogEventType)
							&& event.params.get(ParamKey.DialogEventType)
							== DialogEventType.EVENT_TYPE_BUTTON_POSITIVE
							&& event.params.containsKey(ParamKey.Requester)
							&& this.getClass().isAssignableFrom(
							(Class<?>) event.params.get(ParamKey.Requester))) {

						// Both lists are copied, so later reorders in the adapter leave the
						// PageSettings lists unchanged until onTabSettingOk saves them.
						ArrayList<SuggestionItem> allOngoing = new ArrayList<>(PageSettings.INSTANCE.getALL_ONGOING_SHORTCUTS());
						List<SuggestionItem> defaultOngoing = new ArrayList<>(PageSettings.INSTANCE.getDEFAULT_ONGOING_SHORTCUTS());

						// Rows come back in the stored full order, and only shortcuts in the
						// default list end up checked, whatever was checked before.
						adapter.items = allOngoing;
						for (int i = 0; i < adapter.items.size(); i++) {
							adapter.checkedStates.set(i, defaultOngoing.contains(adapter.items.get(i)));
						}

						adapter.notifyDataSetChanged();
					}

					// Unregisters after the first ResponseDialog of any button or requester, so
					// each reset click handles one answer.
					EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
				}
			}

		}.doStartAction(null);

		// Request Firebase Event
		Bundle resetEventParam = AnalyticsEvents.INSTANCE.getParam("Set_QuickBar_Reset_Clicked");
		new MessengerType(resetEventParam).startAction(new Event(EventType.OnBtnClicked));

	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		// Hands the row to ItemTouchHelper, so it needs itemTouchHelper set between init and
		// release.
		itemTouchHelper.startDrag(viewHolder);
	}

	public boolean onTabSettingOk() {
		List<SuggestionItem> checkedList = adapter.getChecked();

		// Example: with 4 checked, the toast shows with 5 filled in and false is returned, which
		// keeps the page open through handleBackPressed.
		if (checkedList.size() < 5) {
			ToastUtils.showToast(context, HtmlUtils.fromHtml(context.getString(R.string.tab_selection_not_enough, 5)));
			return false;
		}

		// Firebase Event
		if (isChanged()) {
			// Read before setOnGoingShortcuts below, because the diff needs the previous
			// selection.
			List<SuggestionItem> onGoingShortcutList = PageSettings.INSTANCE.getOnGoingShortcutList();
			// 상단 고정 QuickBar 기능에 해당하는 기능들을 Enum class로 모두 추가한 뒤 Quickbar 에 있는 항목들의 변화에 따라 이벤트 로깅
			for (ShortcutItem item : ShortcutItem.values()) {
				// Logs a remove when a shortcut was in the old list but not the new one, an add in
				// the reverse case, and nothing if both agree.
				boolean isPrevChecked = onGoingShortcutList.contains(item.itemAction);
				boolean isShortcutChecked = checkedList.contains(item.itemAction);

				// Send Remove Analytics
				if (isPrevChecked && !isShortcutChecked) {
					item.sendFirebaseRemoveEvent();
				}

				// Send Add Analytics
				if (!isPrevChecked && isShortcutChecked) {
					item.sendFirebaseAddEvent();
				}
			}

			// Both lists are written only in this changed branch; when isChanged is false the
			// adapter's row order is not stored.
			PageSettings.INSTANCE.setOnGoingShortcuts(checkedList);
			PageSettings.INSTANCE.setAllOnGoingShortcuts(adapter.items);

			// The battery-mode-applied notification is enabled only when the battery mode page is
			// not among the chosen shortcuts.
			AppSettings.INSTANCE.setShowBatteryModeAppliedNoti(!checkedList.contains(ActionType.ShowBatteryModePage.getItem()));
			OngoingShortcutNotifier.INSTANCE.refreshOnGoingShortCutNotification();
			ToastUtils.showToast(context, context.getString(R.string.toast_label_tab_setting_succeed));
		}

		// Also true when nothing changed, so leaving without edits saves nothing and shows no
		// toast.
		return true;
	}

	public void releaseTabSettingLayout() {
		// Call only after initializeTabSettingLayout; a second call, or one before init, throws on
		// the null itemTouchHelper.
		adapter = null;
		itemTouchHelper.attachToRecyclerView(null);
		itemTouchHelper = null;
	}

	// FireBase Event 처리를 위한 ENUM 정의
	public enum ShortcutItem {
		// Event 명칭 -  Enum 을 만들어서 전역 변수로 빼고, action 에서 해당 시 사용 하는 방식
		SCREEN_SHOT("N204_GPush_Battery_B_View", "S01_Settings_Quick_Add", "S01_Settings_Quick_Remove", ActionType.CaptureScreenshot.getItem());

		/**
		 * addString and removeString are AnalyticsEvents keys. eventLabel is shared by both
		 * events.
		 */
		String eventLabel;
		String addString;
		String removeString;
		/**
		 * Matched with contains against both lists, so SuggestionItem equality decides the add/remove
		 * diff.
		 */
		SuggestionItem itemAction;

		ShortcutItem(String eventLabel, String addString, String removeString, SuggestionItem itemAction) {
			this.eventLabel = eventLabel;
			this.addString = addString;
			this.removeString = removeString;
			this.itemAction = itemAction;
		}

		/**
		 * The action classes are inner, not static, so each reads this constant's label and keys.
		 */
		public void sendFirebaseAddEvent() {
			new SendAddAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
		}

		public void sendFirebaseRemoveEvent() {
			new SendRemoveAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
		}

		// Analytics Action 선언 ------------------------------------------------------------
		@FirebaseEvent
		public class SendAddAnalyticsAction extends ActionItem {
			@Override
			public String getCustomLabel(Event event, Annotation annotation) {
				// Add and remove events share eventLabel and differ only in the parameter bundle
				// key.
				return eventLabel;
			}

			@Override
			public Bundle getParameter(Event event, Annotation annotation) {
				return AnalyticsEvents.INSTANCE.getParam(addString);
			}
		}

		@FirebaseEvent
		public class SendRemoveAnalyticsAction extends ActionItem {
			@Override
			public String getCustomLabel(Event event, Annotation annotation) {
				return eventLabel;
			}

			@Override
			public Bundle getParameter(Event event, Annotation annotation) {
				return AnalyticsEvents.INSTANCE.getParam(removeString);
			}
		}

	}
}
