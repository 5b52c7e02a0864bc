/*
 * Runs the tab-setting screen's reorder and reset actions. A row drag is handed to the
 * ItemTouchHelper. The reset button opens a remove-or-cancel dialog, and confirming it rebuilds
 * the adapter's lists from PageSettings and sets changeState to Reset. The constructor asks the
 * component holder to inject into this instance.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.tab_setting;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.List;

import tabconfig.ChangeState;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import tabfragments.FixedTabFragment;

import app.dialog3.DialogType;

import dialogactions.ConfirmDialogAction;

import dragging.ItemDragListener;

import app.pages.migration.PageSettings;

import app.home.ComponentHolder;

public final class TabSettingManager implements ItemDragListener {

    public Context context;

    public ItemTouchHelper itemTouchHelper;
    public TabSettingAdapter adapter;
    /**
     * Starts as NotChanged and is set to Reset only after a confirmed reset with an adapter
     * present.
     */
    public ChangeState changeState = ChangeState.NotChanged;

    public TabSettingManager() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // itemTouchHelper must be set before any row starts a drag.
        itemTouchHelper.startDrag(viewHolder);
    }

    @OnClick(R.id.button_reset)
    public void onResetButtonClicked() {
        ParamMap eventParams = new ParamMap(TabSettingManager.class);
        eventParams.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        // context is used here without a null check, so it must be set before the button is
        // clicked.
        eventParams.put(ParamKey.CustomDialogMessage, context.getString(R.string.tab_reset_dialog_body));
        eventParams.put(ParamKey.CustomDialogNegativeButton, context.getString(R.string.label_no));
        eventParams.put(ParamKey.CustomDialogPositiveButton, context.getString(R.string.label_modify));

        new ConfirmDialogAction() {
            @Override
            public void onClickPositiveButton(Event event) {
                super.onClickPositiveButton(event);

                // With no adapter, confirming does nothing and changeState stays as it was.
                if (adapter != null) {
                    // Copies are made so that edits in the adapter leave the lists held by
                    // PageSettings unchanged.
                    ArrayList allFragmentList =
                            new ArrayList<>(PageSettings.INSTANCE.getALL_FRAGMENT_LIST());
                    ArrayList defaultFragmentList =
                            new ArrayList<>(PageSettings.INSTANCE.getDEFAULT_FRAGMENT_LIST());

                    // After a reset the adapter shows every fragment, not just the defaults.
                    adapter.fragmentList = allFragmentList;

                    List editableFragmentList = adapter.editableFragmentList;
                    editableFragmentList.clear();
                    // Example: with all fragments [Fixed, A, B, C], the editable list becomes [A,
                    // B, C].
                    for (Object fragmentClass : adapter.fragmentList) {
                        // the fixed tab is kept out of the editable list
                        if (fragmentClass != FixedTabFragment.class) {
                            editableFragmentList.add(fragmentClass);
                        }
                    }

                    // A position is checked only if its fragment is a default, so defaults [Fixed,
                    // A, C] give [true, false, true]. set() does not grow the list, so
                    // checkedStates must already hold at least as many entries as the editable
                    // list.
                    for (int i = 0; i < editableFragmentList.size(); i++) {
                        adapter.checkedStates.set(i, defaultFragmentList.contains(editableFragmentList.get(i)));
                    }

                    // A full refresh is used because the list, its order and every flag may have
                    // changed.
                    adapter.notifyDataSetChanged();
                    changeState = ChangeState.Reset;
                }
            }
        }.startAction(new Event(EventType.OnBtnClicked, eventParams));
    }
}
