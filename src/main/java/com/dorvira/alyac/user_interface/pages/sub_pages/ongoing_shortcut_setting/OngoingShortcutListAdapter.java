/*
 * Backs a reorderable list in which the user picks and orders ongoing shortcuts. The constructor
 * builds shortcutItems from the saved ongoing shortcuts, with the screenshot shortcut added if
 * absent, followed by every other available shortcut. It drops the flashlight shortcut from the
 * available ones when its status is serious enough. checkedStates runs parallel to shortcutItems,
 * one flag per row, all false at the start. Rows are bound from the PageInfo looked up by item
 * type, and tapping a row or its checkbox toggles that row's flag up to a cap of six. Dragging
 * swaps entries in both lists together, and getChecked reads the checked items back in on-screen
 * order.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.home.ComponentHolder;

import ee.b_2;

import recycler.AdapterContext;
import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ShortcutItem;

import page.PageInfo;

import pageinfo.PageInfoFactory;

import repository.ShortcutRepository;

import security.SecurityStatus;

import intents.ActionType;
import status.SecurityStatusHolder;

import toast.ToastUtil;

public class OngoingShortcutListAdapter extends BaseRecyclerAdapter {
    public OngoingShortcutListAdapter(AdapterContext adapterContext) {
        super(adapterContext);
        List<ShortcutItem> checked = ShortcutRepository.INSTANCE.getOnGoingShortcutList();
        ActionType captureScreenshot = ActionType.CaptureScreenshot;
        // The screenshot shortcut is appended to the saved list if missing, so it always appears
        // among the leading entries.
        if (!checked.contains(captureScreenshot.getItem())) {
            checked.add(captureScreenshot.getItem());
        }
        List<ShortcutItem> shortcuts = ShortcutRepository.INSTANCE.getAllOnGoingShortcutList();
        // When the flashlight-unsupported status is Warning or more serious, flashlight is removed
        // only from the available list. If it is already in the saved list, it stays.
        if (SecurityStatusHolder.NotSupportFlashLight.getStatus().equalMoreSeriousThan(SecurityStatus.SecurityLevel.Warning)) {
            shortcuts.remove(ActionType.ToggleFlashLight.getItem());
        }

        // Checked shortcuts first, followed by the remaining available ones
        shortcuts.removeAll(checked);
        // Because removeAll ran first, each shortcut appears once, even when it is both saved and
        // available.
        checked.addAll(shortcuts);
        shortcutItems = checked;

        ComponentHolder.Companion.getComponent().inject(this);
        // One flag per row, all false regardless of which shortcuts were saved. This must stay the
        // same length as shortcutItems, because every index lookup below assumes it.
        checkedStates = new ArrayList<>(Collections.nCopies(shortcutItems.size(), false));
    }

    public class ItemHolder extends DragViewHolder implements View.OnClickListener {

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes through onClick to the same toggle as the checkbox.
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.text_view_title)
        public TextView textViewTitle;
        @BindView(R.id.image_view_new)
        public ImageView newMarker;
        @BindView(R.id.text_view_summary)
        public TextView textViewSummary;
        @BindView(R.id.checkbox)
        public CheckableImageView checkBox;
        @BindView(R.id.handle)
        public ImageView handleView;

        // At most 6 shortcuts can be checked
        @OnClick(R.id.checkbox)
        public void onCheckboxClicked() {
            // Only a check is refused at the cap. With six rows checked, tapping an unchecked row
            // is rejected, while tapping a checked one still unchecks it. With five checked, a
            // sixth check is accepted.
            if (getChecked().size() == 6 && !checkedStates.get(getAdapterPosition())) {
                // The view is forced back to unchecked because the flag stays as it was and no
                // rebind follows.
                checkBox.setChecked(false);
                ToastUtil.showToast(context, o7.b_2.fromHtml(context.getString(R.string.tab_selection_too_much, 6)));
            } else {
                checkedStates.set(getAdapterPosition(), !checkedStates.get(getAdapterPosition()));
                // Rebinding the row refreshes both the checkbox and the handle icon from the
                // flipped flag.
                notifyItemChanged(getAdapterPosition());
                // The message is picked after the flip, so it reports the new state. The title is
                // read from the row's view, which still holds the text from the last bind.
                String format = String.format(context.getString(checkedStates.get(getAdapterPosition()) ? R.string.tab_checked : R.string.ongoing_unchecked), textViewTitle.getText().toString());
                ToastUtil.showToast(context, o7.b_2.fromHtml(format));
            }
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged; onItemClear restores a transparent
            // background.
            itemView.setBackgroundColor(b_2.getColor(context, R.color.list_item_pressed));
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public int getHandleId() {
            return R.id.handle;
        }

        @Override
        public void onClick(View v) {
            onCheckboxClicked();
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tab_setting, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(DragViewHolder baseViewHolder, int position) {
        ItemHolder holder = (ItemHolder) baseViewHolder;
        PageInfoFactory pageInfoFactory = new PageInfoFactory();
        // If the item type has no PageInfo, the method returns early, and a reused holder keeps
        // whatever it showed before.
        PageInfo pageInfo = pageInfoFactory.get(context, shortcutItems.get(position).getItemType());
        if (pageInfo == null) {
            return;
        }

        holder.textViewTitle.setText(pageInfo.getTitleText(context));
        holder.textViewSummary.setText(pageInfo.getSummary(context));
        holder.checkBox.setChecked(checkedStates.get(position));
        // The handle icon mirrors the flag: black for checked rows, grey for unchecked ones.
        holder.handleView.setImageDrawable(b_2.getDrawable(context, checkedStates.get(position) ? R.drawable.btn_edit_order_black_32 : R.drawable.btn_edit_order_gray_32));
    }

    @Override
    public int getItemCount() {
        return shortcutItems.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both lists are swapped together so that checkedStates.get(i) keeps describing
        // shortcutItems.get(i). Returning true reports the move as handled.
        Collections.swap(checkedStates, fromPosition, toPosition);
        Collections.swap(shortcutItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    /**
     * Walks the rows in display order, so the result keeps the order the user arranged by
     * dragging.
     */
    public List<ShortcutItem> getChecked() {
        ArrayList<ShortcutItem> checked = new ArrayList<>();

        for (int i = 0; i < shortcutItems.size(); i++) {
            if (checkedStates.get(i)) {
                checked.add(shortcutItems.get(i));
            }
        }

        return checked;
    }

    /**
     * Dismissing does nothing; both lists keep their size.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    public List<ShortcutItem> shortcutItems;
    public final List<Boolean> checkedStates;
    /**
     * Used for strings, drawables and toasts, so it must be set before any holder is bound or
     * clicked.
     */
    public Context context;
}
