/*
 * Controls the bottom section of the battery page. `onBind` stores the card's `SuggestionItem` in
 * `eventBus` and calls `updateUi`. When the battery permission issue is at `Warning` or worse,
 * `updateUi` shows only a summary text; otherwise it shows the app list and starts
 * `UsingAppLoadTask` with this binder. Click handlers for the "more" link and for each list row
 * start a local action and then send a click event to the stored item, so `onBind` must run before
 * any click arrives. The error button either opens the usage stats permission page or restarts the
 * refresh task.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;

import holder.AdItemHolder;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import app.di3.TaskRegistry;

import safety.issue.IssueStatus;

import permissions.PermissionCheckItem;

import analytics.ActionAnnotation;

import wt.MessengerType;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
public class BatteryPageBottomLayoutBinder implements AdItemHolder {
    public Context context;

    public MessengerType model;

    public ArrayList items;

    @BindView(R.id.battery_bottom_layout) LinearLayout mBottomLayout;
    @BindView(R.id.linear_layout_battery_page_bottom_using_app) LinearLayout mUsingAppLayout;
    @BindView(R.id.relative_layout_battery_using_app_title) View mUsingAppTitleLayout;
    @BindView(R.id.text_view_battery_using_app_more) View mUsingAppMoreView;
    @BindView(R.id.battery_using_app_error_message) View mErrorMessageView;
    @BindView(R.id.battery_using_app_error_message_text) TextView mErrorTextView;
    @BindView(R.id.battery_using_app_error_message_button) TextView mErrorButtonView;
    @BindView(R.id.battery_using_app_loading) View mUsingAppLoadingView;
    @BindView(R.id.battery_using_app_empty) View mUsingAppEmptyView;
    @BindView(R.id.battery_summery_txt) TextView mSummeryTxtView;

    /**
     * Set only in `onBind`. Both click paths call `startAction` on it, so it is null until the
     * first bind.
     */
    public SuggestionItem eventBus;

    @Override
    public void onBind(SuggestionItem cardItem) {
        this.eventBus = cardItem;
        updateUi();
    }

    @OnClick(R.id.text_view_battery_using_app_more)
    public void onClickUsingAppMore() {
        // Each click creates a fresh action instance. Because the action classes are inner
        // classes, every instance holds this binder.
        UsingAppMoreAction action = new UsingAppMoreAction();
        action.startAction(new Event(EventType.OnBtnClicked));


        Event e = new Event(EventType.OnBtnClicked);
        // The sender here is the binder's runtime class. A row click sets `ViewHolder` as the
        // sender, which lets a receiver tell the two clicks apart.
        e.params.setSender(getClass());
        eventBus.startAction(e);
    }

    @OnClick(R.id.battery_using_app_error_message_button)
    public void onClickErrorButton() {
        // The same check as in `updateUi`. While the permission is still missing, the button opens
        // the permission page and returns early, so the refresh below does not run.
        if (PermissionCheckItem.BatteryPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            ParamMap params = new ParamMap(getClass());
            // The three string resources are passed as parameters so the permission page can show
            // battery-specific wording.
            params.put(ParamKey.NormalPermissionMessageResID, R.string.permission_battery_special_usage_stats_dialog_content);
            params.put(ParamKey.NormalPermissionSubMessageResID, R.string.permission_battery_special_usage_stats_dialog_sub_content);
            params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_special_usage_stats_floating_content);

            Event e = new Event(EventType.OnBtnClicked, params);
            ActionType.ShowUsageStatsPermissionPage.getItem().startAction(e);
            return;
        }

        // Shows the loading view and hides the title and error views before the refresh starts, so
        // the user sees progress instead of the old error.
        mUsingAppLoadingView.setVisibility(View.VISIBLE);
        mUsingAppTitleLayout.setVisibility(View.GONE);
        mErrorMessageView.setVisibility(View.GONE);

        // The task is fetched from the battery registry by its string key and started with a null
        // argument.
        TaskRegistry.Battery.getBackgroundTask("BATTERY_REFRESH_USING_APP").start(null);
    }

    @ActionAnnotation
    public class UsingAppItemAction extends ActionItem {
    }

    @ActionAnnotation
    public class UsingAppMoreAction extends ActionItem {
    }

    /**
     * As a non-static inner class, each holder can reach the enclosing binder's `eventBus` from
     * its click handler.
     */
    public class ViewHolder {

        @BindView(R.id.image_view_battery_page_bottom_item_icon)
        ImageView iconImageView;

        @BindView(R.id.text_view_battery_page_bottom_item_info_1)
        TextView infoTextView1;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @OnClick(R.id.linear_layout_battery_page_bottom_item_body)
        public void onClickItem() {
            UsingAppItemAction action = new UsingAppItemAction();
            action.startAction(new Event(EventType.OnBtnClicked));


            Event e = new Event(EventType.OnBtnClicked);
            // Inside this class, `getClass()` returns `ViewHolder`, not the binder's class.
            e.params.setSender(getClass());
            eventBus.startAction(e);
        }
    }

    public void updateUi() {
        // `Warning` or any more serious status counts as denied. In that case the list is hidden
        // and no load task starts.
        if (PermissionCheckItem.BatteryPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            mBottomLayout.setVisibility(View.GONE);
            mSummeryTxtView.setVisibility(View.VISIBLE);

            return;
        }

        mBottomLayout.setVisibility(View.VISIBLE);
        mSummeryTxtView.setVisibility(View.GONE);

        (new UsingAppLoadTask(this)).execute();
    }
}
