/*
 * Backs a reorderable list in which the user picks which pages appear as tabs. The constructor
 * takes the injected page classes, drops HomePage and starts every remaining row unchecked.
 * visiblePageClasses and checkedStates are parallel lists matched by index. ItemHolder toggles
 * entries, and onItemMove reorders both lists together. getChecked returns the result in display
 * order with HomePage at the front.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.tab_setting;

import android.content.Context;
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
import com.dorvira.alyac.user_interface.pages.Page;

import ee.b_2;

import he.AdapterContext;
import he.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jm.PageInfoProvider;

import app.home.ComponentHolder;

import j7.Security;

import w8.SecurityStatusHolder;

import zl.PageInfo;

import app.toast.ToastUtils;

import app.model.HtmlUtils;

import qh.HomePage;

import uh.ScanPage;

public class TabSettingListAdapter extends BaseRecyclerAdapter {

    // Supplied through the component's inject() call.
    public List<Class<? extends Page>> pageClasses;
    /**
     * Holds the pages in on-screen row order, so index i pairs with checkedStates index i.
     */
    public List<Class<? extends Page>> visiblePageClasses;
    /**
     * Sized once in the constructor; moves only swap its entries, so it stays aligned with
     * visiblePageClasses.
     */
    public final List<Boolean> checkedStates;
    public Context context;

    /**
     * Walks the rows in display order. With rows [A, B, C] and states [true, false, true] it
     * returns [HomePage, A, C]; HomePage is added even though it is never a row.
     */
    public List<Class<? extends Page>> getChecked() {
        List<Class<? extends Page>> ret = new ArrayList<>();
        for (int i = 0; i < visiblePageClasses.size(); ++i) {
            if (checkedStates.get(i)) {
                ret.add(visiblePageClasses.get(i));
            }
        }
        ret.add(0, HomePage.class);
        return ret;
    }

    public TabSettingListAdapter(AdapterContext source) {
        super(source);
        // inject must run first, because it fills pageClasses and context, which the loop below
        // and every bind use.
        ComponentHolder.Companion.getComponent().inject(this);

        // Remove home page.

        visiblePageClasses = new ArrayList<>();
        for (Class<? extends Page> pageClass : pageClasses) {
            if (pageClass != HomePage.class) {
                visiblePageClasses.add(pageClass);
            }
        }

        // Every row starts unchecked; this adapter does not read any existing tab setup to
        // preselect rows.
        checkedStates = new ArrayList<>(Collections.nCopies(visiblePageClasses.size(), false));
    }

    @Override
    public int getItemCount() {
        return visiblePageClasses.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both lists must be swapped together, or the check marks would stay at the old positions
        // and getChecked would return the wrong pages.
        Collections.swap(checkedStates, fromPosition, toPosition);
        Collections.swap(visiblePageClasses, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tab_setting, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        PageInfo info = new PageInfoProvider().get(context, visiblePageClasses.get(position));
        if (info != null) {
            itemHolder.textViewTitle.setText(info.getTitleText(context));
            itemHolder.textViewSummary.setText(info.getSummary(context));
        }
        itemHolder.checkBox.setChecked(checkedStates.get(position));
        // The drag handle uses the active icon only for checked rows.
        itemHolder.handleView.setImageDrawable(b_2.getDrawable(context, checkedStates.get(position) ? R.drawable.btn_list_move : R.drawable.btn_list_move_disabled));

        // At Warning or a more serious status, the ScanPage row's checkbox is shown unchecked and
        // disabled, and its row click is removed. Only the displayed checkbox changes; its
        // checkedStates entry keeps its value.
        if (SecurityStatusHolder.NotExistMessenger.getStatus().equalMoreSeriousThan(Security.SecurityLevel.Warning)) {
            int scanPosition = visiblePageClasses.indexOf(ScanPage.class);
            if (scanPosition != -1 && position == scanPosition) {
                itemHolder.checkBox.setChecked(false);
                itemHolder.checkBox.setEnabled(false);
                itemHolder.itemView.setOnClickListener(null);
            }else {
                itemHolder.checkBox.setEnabled(true);
                itemHolder.itemView.setOnClickListener(itemHolder);
            }
        }
    }

    public class ItemHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.checkbox)
        public CheckableImageView checkBox;
        @BindView(R.id.text_view_title)
        public TextView textViewTitle;
        @BindView(R.id.text_view_summary)
        public TextView textViewSummary;
        @BindView(R.id.handle)
        public ImageView handleView;

        @Override
        public int getHandleId() {
            return R.id.handle;
        }


        public ItemHolder(View itemView) {
            super(itemView);
            // The binding also attaches a click listener to the checkbox, so a tap on the checkbox
            // and a tap elsewhere on the row both reach onCheckboxClicked.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onCheckboxClicked(v);
        }

        @OnClick(R.id.checkbox)
        public void onCheckboxClicked(View v) {
            // Flips the stored state, then notifyItemChanged rebinds the row so the checkbox and
            // handle icon match it.
            checkedStates.set(getAdapterPosition(), !checkedStates.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
            // The state is read after the flip, so the message names the new state. The row title
            // is inserted into it and the result is shown as HTML.
            String content = String.format(
                    context.getString(checkedStates.get(getAdapterPosition()) ? R.string.tab_checked : R.string.tab_unchecked),
                    textViewTitle.getText().toString());
            ToastUtils.showToast(context, HtmlUtils.fromHtml(content));
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(b_2.getColor(context, R.color.list_item_pressed));
        }

        @Override
        public void onItemClear() {
            // Color 0 is fully transparent, which removes the highlight set by onItemSelected.
            itemView.setBackgroundColor(0);
        }
    }


}
