/*
 * Shows a spam settings page: two switch rows for blocking actions above a list of blocked
 * entries, with an empty message that appears only when the list is empty and no switch is
 * selected. onCreateView binds views, fills switchItems with the two CallbackItems wrapped as
 * PreferenceItem rows, then calls reloadBlacklist, which queries BlacklistManager for every
 * SpamCriteria and wraps each result as a SpamBlacklistItem row. The fragment stays registered
 * with EventTaxiHub from onCreate to onDestroy, and each FastRefreshEvent refreshes the switch
 * rows and rebuilds the blacklist. Taps on a switch row start that row's CallbackItem.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import app.spam2.SpamBlackListItem;
import app.spam2.SpamCriteria;

import org.greenrobot.eventbus.ThreadMode;

import spamviews.SpamIconColorProvider;
import spamviews.SpamIconProvider;

import app.settings.ActionRegistry;
import analytics.ActionAnnotation;

import app.cleaner.item.PageRegistry;

import app.actions.CallbackItem;
import app.actions.UiState;


import org.greenrobot.eventbus.Subscribe;

import uk.SectionDividerDecoration;
import app.menu.icons.MenuDrawableProvider;
import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.PageFragmentType;
import app.dialog3.DialogType;
import app.spam.BlacklistManager;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import eu.davidea.viewholders.FlexibleViewHolder;
import app.list.item.BaseItem;
import phone.PhoneFormatter;
import contacts.ContactUtils;

public class SpamSettingFragment extends BasePageFragment {

    public static final String EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP";

    /**
     * Raw result of the last BlacklistManager query, read as a list of SpamBlackListItem;
     * reloadBlacklist sets it, first from onCreateView, and updateEmptyView expects it to be set.
     */
    public List blacklist;
    /**
     * Holds CallbackItem elements. onCreateView clears it and then adds exactly two, so a recreated
     * view never doubles the rows.
     */
    public final ArrayList switchItems = new ArrayList<>();

    //switch recyclerview에 사용할 어댑터
    public FlexibleAdapter switchAdapter;

    //blacklist recyclerview에 사용할 어댑터
    public FlexibleAdapter blacklistAdapter;

    /**
     * These three fields are filled by SpamSettingFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and cleared by its unbind.
     */
    @BindView(R.id.recycler_view_switches)
    RecyclerView mRecyclerViewSwitches;

    @BindView(R.id.recycler_view_registered)
    RecyclerView mRecyclerViewBlacklist;

    @BindView(R.id.linear_layout_empty_view)
    View mEmptyMessageContainer;

    /**
     * Ignores considerResult and recomputes from current state: the message shows only when
     * blacklist has no entries and noSwitchSelected is true, so an empty blacklist with one switch
     * selected hides it.
     */
    @Override
    public final void updateEmptyView(boolean considerResult) {
        final boolean emptyMessageVisibleCondition = blacklist.isEmpty() && noSwitchSelected();
        final int visibility;
        if (emptyMessageVisibleCondition) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        mEmptyMessageContainer.setVisibility(visibility);
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    /**
     * Returns false at the first CallbackItem whose UiState contains Selected, and true when none
     * does or when switchItems is still empty before onCreateView fills it.
     */
    public final boolean noSwitchSelected() {
        if (!switchItems.isEmpty()) {
            final Iterator<CallbackItem> iter = switchItems.iterator();
            while (iter.hasNext()) {
                if (iter.next().getUiState().contains(UiState.Selected)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_spam_setting;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam_settings;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    /**
     * Empty ActionItem marked with ActionAnnotation; onAddExclusion starts it with a bare
     * OnBtnClicked event, so its behavior comes from ActionItem.
     */
    @ActionAnnotation
    public class AddExclusionAction extends ActionItem {
    }

    /**
     * Queries every SpamCriteria and rebuilds the row list. When the result is empty it only
     * toggles visibility and returns, leaving blacklistAdapter as it was behind the hidden list.
     */
    public final void reloadBlacklist() {
        // Read blacklist
        final EnumSet<SpamCriteria> types = EnumSet.allOf(SpamCriteria.class);
        // Replaces the field on every call; the empty-message checks below and in updateEmptyView
        // read this new result.
        blacklist = BlacklistManager.queryBlacklist(types, false);

        // Toggle views
        if (blacklist.isEmpty()) {
            int emptyVisibility = View.GONE;
            // Same rule as updateEmptyView: with no entries, the message stays hidden while any
            // switch is selected.
            if (noSwitchSelected()) {
                emptyVisibility = View.VISIBLE;
            }

            mEmptyMessageContainer.setVisibility(emptyVisibility);
            mRecyclerViewBlacklist.setVisibility(View.GONE);
            return;

        } else {
            mEmptyMessageContainer.setVisibility(View.GONE);
            mRecyclerViewBlacklist.setVisibility(View.VISIBLE);
        }

        // A missing layout manager marks the first populated reload, so the divider, fixed size
        // and manager are set once and repeated reloads do not stack dividers.
        if (mRecyclerViewBlacklist.getLayoutManager() == null) {
            mRecyclerViewBlacklist.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider)));
            mRecyclerViewBlacklist.setHasFixedSize(true);
            mRecyclerViewBlacklist.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        final List blacklistItems;
        if (blacklist != null && !blacklist.isEmpty()) {
            blacklistItems = new ArrayList<>(blacklist.size());
            for (SpamBlackListItem model : (List<SpamBlackListItem>) blacklist) {
                blacklistItems.add(new SpamBlacklistItem(model));
            }
        } else {
            blacklistItems = Collections.emptyList();
        }
        // Each reload builds a new adapter rather than updating the previous one, so
        // blacklistAdapter points at the adapter for the latest non-empty result.
        blacklistAdapter = new FlexibleAdapter(blacklistItems);
        mRecyclerViewBlacklist.setAdapter(blacklistAdapter);

    }

    /**
     * Returns null without binding when the base class gives no view; after that, ButterKnife.bind
     * must fill the view fields before the empty texts, the switch list and reloadBlacklist touch
     * them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 화면 생성
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //뷰가 없다면 null 리턴
        if (view == null) {
            return null;
        }

        ButterKnife.bind(this, view);
        String emptyText1 = getString(R.string.spam_block_label_empty_spam_blacklist);
        String emptyText2 = getString(R.string.spam_block_label_empty_spam_blacklist2);

        // Each empty-state string is passed through HtmlUtils.fromHtml only when HtmlUtils.isHtml
        // reports HTML; otherwise the plain string is set.
        TextView emptyView1 = (TextView) getRootView().findViewById(R.id.text_view_empty_view_content);
        TextView emptyView2 = (TextView) getRootView().findViewById(R.id.text_view_empty_view_sub_content);
        emptyView1.setText(HtmlUtils.isHtml(emptyText1.toString()) ? HtmlUtils.fromHtml(emptyText1.toString()) : emptyText1);
        emptyView2.setText(HtmlUtils.isHtml(emptyText2.toString()) ? HtmlUtils.fromHtml(emptyText2.toString()) : emptyText2);

        // Prepare switch items
        switchItems.clear();
        // The add order fixes the row order, SpamBlockUnknown first; each registry item must be a
        // CallbackItem or the cast throws.
        switchItems.add((CallbackItem) ActionRegistry.SpamBlockUnknown.getItem());
        switchItems.add((CallbackItem) ActionRegistry.SpamBlockNonInContactList.getItem());

        // Setup Switches
        mRecyclerViewSwitches.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerViewSwitches.setHasFixedSize(true);
        mRecyclerViewSwitches.setLayoutManager(new LinearLayoutManager(getContext()));

        final List switchListItems;
        // At this point switchItems holds exactly the two items added above, so the loop yields
        // two PreferenceItem rows.
        if (switchItems != null && !switchItems.isEmpty()) {
            switchListItems = new ArrayList<>(switchItems.size());
            for (CallbackItem model : (ArrayList<CallbackItem>) switchItems) {
                switchListItems.add(new PreferenceItem(model));
            }
        } else {
            switchListItems = Collections.emptyList();
        }
        // The switch adapter is built once per created view; onRefreshEvent only notifies it,
        // while the blacklist adapter is rebuilt on each reload.
        switchAdapter = new FlexibleAdapter(switchListItems);
        mRecyclerViewSwitches.setAdapter(switchAdapter);

        // Setup Blacklist
        reloadBlacklist();

        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, under the same PageFragmentType and instance.
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.SpamBlacklistPageFragment, this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any view exists and lasts until onDestroy, so it spans view
        // recreation; onRefreshEvent checks only isAdded before touching views.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.SpamBlacklistPageFragment, this);
    }

    /**
     * Puts the spam-type selection dialog id and its title into a ParamMap keyed to this class and
     * starts a new DialogItemSelectListener with an OnBtnClicked event carrying it; that
     * listener's onItemSelected later starts the chosen item's action with the same params.
     * AddExclusionAction is started next, with an event that has no params.
     */
    @OnClick(R.id.button_add_exclusion)
    public void onAddExclusion(View view) {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.SPAM_SELECT_SPAM_TYPE);
        params.put(ParamKey.CustomDialogMessage, getContext().getString(R.string.spam_select_spam_type_dialog_title));
        new DialogItemSelectListener().startAction(new Event(EventType.OnBtnClicked, params));
        new AddExclusionAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void onEvent(Event eventObject) {
        super.onEvent(eventObject);
    }

    /**
     * Runs on the posting thread, since ThreadMode.POSTING does no thread switch, and returns at
     * once when the fragment is not added.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRefreshEvent(EventTaxiHub.FastRefreshEvent event) {
        if (!isAdded()) {
            return;
        }

        // switchAdapter is null until onCreateView has run, hence the check.
        if (switchAdapter != null) {
            switchAdapter.notifyDataSetChanged();
        }
        // reloadBlacklist may replace blacklistAdapter, so the notify below reaches the new
        // adapter; when the result is empty, the previous adapter, if any, is notified while its
        // list is hidden.
        reloadBlacklist();
        if (blacklistAdapter != null) {
            blacklistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One switch row wrapping a CallbackItem. Its id is String.valueOf of that action.
     */
    public class PreferenceItem extends BaseItem {

        /**
         * The wrapped action: its UiState drives the switch, and its startAction runs on taps.
         */
        private CallbackItem itemAction;

        public PreferenceItem(CallbackItem itemAction) {
            super(String.valueOf(itemAction));
            this.itemAction = itemAction;
        }

        public SuggestionItem getItemAction() {
            return itemAction;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_spam_preference;
        }

        // Adapter callback; delegates to the typed overload
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (PreferenceViewHolder) holder, position, payloads);
        }

        /**
         * Fills a row from the action's item type, with MenuDrawableProvider giving the icon and
         * PageRegistry the title text. The switch mirrors whether UiState contains Selected, and
         * the holder's stateCallback is set on the action so the action holds the callback of the
         * holder now showing it.
         */
        public void bindViewHolder(FlexibleAdapter adapter, PreferenceViewHolder holder, int position, List payloads) {

            holder.iconView.setImageDrawable(new MenuDrawableProvider().get(getContext(), itemAction.getItemType()));

            // Only the SpamBlockUnknown row has its icon background cleared; other types leave the
            // background untouched.
            if (itemAction.getItemType() == ActionRegistry.SpamBlockUnknown) {
                holder.iconView.setBackground(null);
            }

            holder.textView.setText(new PageRegistry().get(getContext(), itemAction.getItemType()).getTitleText(getContext()));
            holder.switchView.setCheckedEx(itemAction.getUiState().contains(UiState.Selected));
            holder.itemView.setClickable(true);
            itemAction.setStateChangedCallback(holder.stateCallback);
        }

        @Override
        public PreferenceViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new PreferenceViewHolder(view, adapter);
        }

        public class PreferenceViewHolder extends FlexibleViewHolder {
            @BindView(R.id.image_view_icon)
            ShapedBackgroundIconView iconView;

            @BindView(R.id.text_view_text_and_right_switch_title)
            TextView textView;

            @BindView(R.id.right_switch)
            SwitchCompatEx switchView;

            /**
             * Created once per holder and tied to it; bindViewHolder hands this same object to
             * whichever action the holder shows.
             */
            public final StateChangedCallback stateCallback = new StateChangedCallback(this);

            public PreferenceViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                ButterKnife.bind(this, itemView);
            }

            /**
             * FlexibleViewHolder's own click handling runs first, then the row's action starts.
             */
            @Override
            public void onClick(View view) {
                super.onClick(view);
                startItemAction();
            }

            /**
             * Finds the row's item by current adapter position in the fragment's switchAdapter and
             * starts its action with an OnBtnClicked event whose ParamMap names this holder class;
             * nothing starts when the lookup gives null.
             */
            public final void startItemAction() {
                final PreferenceItem item = (PreferenceItem) switchAdapter.getItem(getAdapterPosition());
                if (item == null) {
                    return;
                }
                item.getItemAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
            }

            /**
             * Bound to right_switch, whose listener PreferenceViewHolder_ViewBinding installs as a
             * SwitchClickListener; it starts the same action as a row click.
             */
            @OnClick(R.id.right_switch)
            public void onSwitchClick() {
                startItemAction();
            }

        }
    }

    /**
     * One blocked entry wrapping a SpamBlackListItem model, with one RemoveClickListener created
     * per item for its delete icon.
     */
    public class SpamBlacklistItem extends BaseItem {

        private SpamBlackListItem model;
        private View.OnClickListener mOnRemoveListener = new RemoveClickListener(this);

        public SpamBlacklistItem(SpamBlackListItem model) {
            // The row id is the model's date as a string, so two entries with the same date get
            // equal ids.
            super(String.valueOf(model.date));
            this.model = model;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_spam_blacklist;
        }

        // Adapter callback; delegates to the typed overload
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (BlacklistViewHolder) holder, position, payloads);
        }

        /**
         * Icon and color both come from SpamCriteria.from(model.spamType), and the icon also gets
         * model.body. PhoneNumber shows the contact name found for the body, or the number
         * formatted for display when no name is found; PhoneNumberPrefix shows the body inside
         * spam_blocked_number_prefix; any other type shows the body unchanged.
         */
        public void bindViewHolder(FlexibleAdapter adapter, BlacklistViewHolder holder, int position, List payloads) {
            holder.iconView.setImageDrawable(new SpamIconProvider(model.body).get(getContext(), SpamCriteria.from(model.spamType)));
            int color = new SpamIconColorProvider().get(getContext(), SpamCriteria.from(model.spamType));

            holder.iconView.setColor(color);

            if (model.spamType == SpamCriteria.PhoneNumber.value()) {
                final String name = ContactUtils.getDisplayNameFromPhoneNumber(getContext(), model.body);
                if (TextUtils.isEmpty(name)) {
                    final String phoneNumber = PhoneFormatter.formatForUI(model.body, getContext());
                    holder.textView.setText(phoneNumber);
                } else {
                    holder.textView.setText(name);
                }
            } else if (model.spamType == SpamCriteria.PhoneNumberPrefix.value()) {
                holder.textView.setText(getString(R.string.spam_blocked_number_prefix, model.body));
            } else {
                holder.textView.setText(model.body);
            }

            // Set on every bind, so a recycled holder's delete icon always calls back for the item
            // now shown in it.
            holder.deleteIcon.setOnClickListener(mOnRemoveListener);
        }

        @Override
        public BlacklistViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            BlacklistViewHolder holder = new BlacklistViewHolder(view, adapter);
            // BlacklistViewHolder's constructor does not bind, unlike PreferenceViewHolder's, so
            // the fields are filled here before the holder is returned.
            ButterKnife.bind(holder, holder.itemView);
            return holder;
        }

        public class BlacklistViewHolder extends FlexibleViewHolder {
            @BindView(R.id.image_view_icon)
            ShapedBackgroundIconView iconView;
            @BindView(R.id.text_view_text)
            TextView textView;
            @BindView(R.id.image_view_delete)
            View deleteIcon;

            public BlacklistViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }

        public static SpamBlackListItem getModel(SpamBlacklistItem spamBlacklistItem) {
            return spamBlacklistItem.model;
        }
    }
}
