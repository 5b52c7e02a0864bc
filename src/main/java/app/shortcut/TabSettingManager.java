/*
 * Singleton controller for the quick-bar shortcut settings screen. initializeTabSettingLayout must
 * run first: it wires the RecyclerView, the reset button, the adapter and the drag helper, then
 * checks the rows that match the saved selection. onTabSettingOk validates the checked count,
 * sends analytics for additions and removals, saves the selection and the order, and refreshes the
 * ongoing notification. releaseTabSettingLayout drops the adapter and detaches the drag helper.
 * Reset asks for confirmation over the event bus and reloads the defaults into the adapter on a
 * positive answer.
 */
package app.shortcut;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ComponentHolder;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.List;

import app.actions.PlainItem;
import app.actions.SuggestionItem;
import app.dialog.DialogEventType;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import analytics.AnalyticsEvents;
import app.model.HtmlUtils;
import app.notification3.PromotedIssueNotifier;
import app.toast.ToastUtils;
import app.pages.migration.PageSettings;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import app.prefs.AppSettings;
import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;
import decoration.ItemDividerDecoration;
import dragsort.DragStartListener;
import dragsort.SimpleItemTouchCallback;

public final class TabSettingManager implements DragStartListener {

    /**
     * Created eagerly, so getInstance builds a new one only if this public field has been set to
     * null.
     */
    public static TabSettingManager instance = new TabSettingManager();

    public Context context;

    public TabSettingAdapter adapter;

    public ItemTouchHelper itemTouchHelper;

    public TabSettingManager() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    public static TabSettingManager getInstance() {
        if (instance == null) {
            synchronized (TabSettingManager.class) {
                if (instance == null) {
                    instance = new TabSettingManager();
                }
            }
        }

        return instance;
    }

    public void initializeTabSettingLayout(ViewGroup layout) {
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view_tab_setting);
        layout.findViewById(R.id.button_reset).setOnClickListener(new ResetButtonClickListener(this));
        adapter = new TabSettingAdapter(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(context, com.dorvira.alyac.R.drawable.list_divider)));
        recyclerView.addItemDecoration(new ItemDividerDecoration(
                ContextCompat.getDrawable(context, com.dorvira.alyac.R.drawable.list_divider)));
        recyclerView.addItemDecoration(new SectionDividerDecoration(
                ContextCompat.getDrawable(context, com.dorvira.alyac.R.drawable.list_divider)));
        SimpleItemTouchCallback callback = new SimpleItemTouchCallback(adapter);
        // Swiping is turned off, so rows are only reordered by dragging.
        callback.setSwipeEnabled(false);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Each row is checked exactly when its shortcut is in the saved selection; the adapter
        // itself starts every row unchecked.
        for (int i = 0; i < adapter.shortcuts.size(); i++) {
            adapter.checkedStates.set(i, PageSettings.INSTANCE.getOnGoingShortcutList()
                    .contains(adapter.shortcuts.get(i)));
        }
        adapter.notifyDataSetChanged();
    }

    public void releaseTabSettingLayout() {
        adapter = null;
        // Requires an earlier initializeTabSettingLayout, since itemTouchHelper is dereferenced
        // here.
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = null;
    }

    public boolean isChanged() {
        // The lists are compared in order. Reordering checked rows therefore counts as a change,
        // while moving only unchecked rows does not.
        return !PageSettings.INSTANCE.getOnGoingShortcutList().equals(adapter.getChecked());
    }

    public boolean onTabSettingOk() {
        final List<SuggestionItem> checkedList = adapter.getChecked();
        // At least 5 checked items are required. With fewer, a toast quoting 5 is shown and false
        // is returned without saving.
        if (checkedList.size() < 5) {
            ToastUtils.showToast(context,
                    HtmlUtils.fromHtml(context.getString(R.string.tab_selection_not_enough, 5)));
            return false;
        }

        // An unchanged selection skips saving but still returns true. For each ShortcutItem, an
        // event fires only when its presence flips: a remove event when it was in the old list but
        // not the new one, and an add event for the reverse. An item in both lists sends nothing.
        if (isChanged()) {
            final List<SuggestionItem> oldShotcuts = PageSettings.INSTANCE.getOnGoingShortcutList();
            ShortcutItem[] shortcutItems = ShortcutItem.values();
            for (ShortcutItem score : shortcutItems) {
                boolean containedOld = oldShotcuts.contains(score.itemAction);
                boolean containedNew = checkedList.contains(score.itemAction);

                if (containedOld && !containedNew) {
                    score.sendFirebaseRemoveEvent();
                }
                if (!containedOld && containedNew) {
                    score.sendFirebaseAddEvent();
                }
            }
            PageSettings.INSTANCE.setOnGoingShortcuts(checkedList);
            // The full row order, including unchecked rows, is stored too; the adapter constructor
            // reads it to order the unselected rows.
            PageSettings.INSTANCE.setAllOnGoingShortcuts(adapter.shortcuts);
            // The flag is set true exactly when the battery mode page shortcut is not checked.
            final boolean showBatteryModeWhenScreenOn = !checkedList.contains(ActionType.ShowBatteryModePage.getItem());
            AppSettings.INSTANCE.setShowBatteryModeAppliedNoti(showBatteryModeWhenScreenOn);
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();

            ToastUtils.showToast(context, context.getString(R.string.toast_label_tab_setting_succeed));
        }

        return true;
    }

    /**
     * Builds a one-off item that registers itself on the item-actions bus and posts a dialog
     * request whose params are built from its own class. It then acts on the response. The reset
     * analytics event below is sent right away, without waiting for the answer.
     */
    public void onResetButtonClicked() {
        (new PlainItem() {
            {
                // register to receive the dialog response
                EventBuses.registerBusStop(EventTarget.toItemActions, this);
            }

            @Override
            public final void doStartAction(Event event) {
                ParamMap params = new ParamMap(this.getClass());
                params.put(ParamKey.DialogId, DialogType.TAB_MODIFY_DIALOG);
                final String text = TabSettingManager.this.context.getString(R.string.ongoing_shortcut_reset_dialog_body);
                params.put(ParamKey.CustomDialogMessage, text);

                EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
            }

            @Override
            public void onEvent(Event event) {
                // Any ResponseDialog unregisters this item, whatever the answer, so it handles at
                // most one response. Defaults are applied only for the positive button and when
                // the Requester class matches this anonymous class.
                if (event.type == EventType.ResponseDialog) {
                    if (event.params.containsKey(ParamKey.DialogEventType)
                            && event.params.get(ParamKey.DialogEventType) == DialogEventType.EVENT_TYPE_BUTTON_POSITIVE) {
                        if (event.params.containsKey(ParamKey.Requester)
                                && this.getClass().isAssignableFrom((Class) event.params.get(ParamKey.Requester))) {
                            TabSettingAdapter adapter = TabSettingManager.this.adapter;
                            // Copies are taken, so later edits in the adapter leave the stored
                            // default lists unchanged. The full list becomes the row order, and
                            // only default items start checked.
                            List<SuggestionItem> basicItems = new ArrayList<>(PageSettings.INSTANCE.getALL_ONGOING_SHORTCUTS());
                            List<SuggestionItem> enabledItems = new ArrayList<>(PageSettings.INSTANCE.getDEFAULT_ONGOING_SHORTCUTS());
                            adapter.shortcuts = (basicItems);
                            for (int i = 0; i < adapter.shortcuts.size(); i++) {
                                adapter.checkedStates.set(i, enabledItems.contains(adapter.shortcuts.get(i)));
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                    EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
                }
            }
        }).doStartAction(null);

        final Bundle eventLogBundle = AnalyticsEvents.INSTANCE.getParam("Set_QuickBar_Reset_Clicked");
        new TabSettingMenuItem(eventLogBundle).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called when a row begins a drag; it hands the row to the attached helper.
        itemTouchHelper.startDrag(viewHolder);
    }
}
