/*
 * Represents one running process as a checkable row in a flexible adapter list used for memory
 * cleaning. Each item keeps its ProcessInfo and a checked flag, which starts checked unless the
 * process is marked as one not to kill. bindViewHolder copies the label, memory size, a suggestion
 * note and the check state into the holder, and installs toggleChecked as the holder's click
 * listener. A click on the checkbox goes from the holder's onClickItem to that listener, then
 * posts an OnUiUpdate event to the page fragments. The two static sorts reorder a list of items in
 * place.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.home.ComponentHolder;

import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventBuses;
import event.bus.EventTarget;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.glide.AppIconLoader;

import app.list.item.BaseItem;

import app.util4.VersionChecks;

import java.text.Collator;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProcessInfoItem extends BaseItem<ProcessInfoItem.ViewHolder> {
    private ProcessInfo mProcessInfo;
    private boolean mChecked;

    @Inject
    Context mContext;

    public ProcessInfoItem(String tag, ProcessInfo processInfo) {
        super(tag);
        // The field marked for injection is filled straight from the component holder here, so the
        // context is available before any bind.
        mContext = ComponentHolder.Companion.getComponent().getContext();
        mProcessInfo = processInfo;
        mChecked = !processInfo.isSuggestDontKillItem();
    }

    public ProcessInfo getProcessInfo() {
        return mProcessInfo;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    /**
     * Flips the item's own flag and mirrors it on the clicked view, which must be the
     * CheckableImageView or the cast throws ClassCastException. Because the flag lives in the item
     * rather than the holder, the check state survives view recycling and is restored by
     * bindViewHolder.
     */
    private void toggleChecked(View view) {
        mChecked = !mChecked;
        CheckableImageView checkableImageView = (CheckableImageView) view;
        checkableImageView.setChecked(mChecked);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_clean_process;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.name.setText(mProcessInfo.getAppLabel());
        // Memory is reported in KB and converted to bytes for formatting, so 2048 KB becomes
        // 2,097,152 bytes before Formatter renders it as a size string.
        holder.memory.setText(Formatter.formatFileSize(mContext, mProcessInfo.getUseMemoryKB() * 1024));

        // The first matching case wins. A user selection of 0 shows the user note even for
        // whitelisted processes. A whitelisted process shows the system note unless its selection
        // is 1. A whitelisted process with selection 1 falls through to the suggest-don't-kill
        // check, and then to hiding the note.
        if (mProcessInfo.getUserSelection() == 0) {
            holder.suggest.setVisibility(View.VISIBLE);
            holder.suggest.setText(R.string.clean_process_ignore_clean_suggest_user);
        } else if (mProcessInfo.isWhiteList() && mProcessInfo.getUserSelection() != 1) {
            holder.suggest.setVisibility(View.VISIBLE);
            holder.suggest.setText(R.string.clean_process_ignore_clean_system);
        } else if (mProcessInfo.isSuggestDontKillItem()) {
            holder.suggest.setVisibility(View.VISIBLE);
            holder.suggest.setText(R.string.clean_process_ignore_clean_suggest_default);
        } else {
            holder.suggest.setVisibility(View.GONE);
        }

        holder.checkbox.setChecked(mChecked);
        // Reassigned on every bind so that a recycled holder toggles the item it currently shows,
        // not one it displayed earlier.
        holder.clickListener = this::toggleChecked;

        AppIconLoader.loadAppIconDrawable(mContext, mProcessInfo.getPackageName(), holder.icon);
    }

    // Items suggested not to be killed go last; the rest are ordered by app label.
    public static void sortByAppName(List<ProcessInfoItem> itemList) {
        Collections.sort(itemList, (item1, item2) -> {
            int result;
            if (item1.getProcessInfo().isSuggestDontKillItem() == item2.getProcessInfo().isSuggestDontKillItem()) {
                // Compares labels using the default locale's collation rules rather than raw
                // character codes.
                Collator collator = Collator.getInstance();
                result = collator.compare(item1.mProcessInfo.getAppLabel(), item2.mProcessInfo.getAppLabel());
            } else if (item1.getProcessInfo().isSuggestDontKillItem()) {
                result = 1;
            } else if (item2.getProcessInfo().isSuggestDontKillItem()) {
                result = -1;
            } else {
                Collator collator = Collator.getInstance();
                result = collator.compare(item1.mProcessInfo.getAppLabel(), item2.mProcessInfo.getAppLabel());
            }
            return result;
        });
    }

    // Items suggested not to be killed go last; the rest are ordered by memory use, largest first.
    public static void sortByMemory(List<ProcessInfoItem> itemList) {
        Collections.sort(itemList, (item1, item2) -> {
            int result;
            // Within the same group, larger getUseMemoryKB values come first; for example, 5000 KB
            // against 3000 KB gives -1, so the 5000 KB item sorts ahead.
            if (item1.getProcessInfo().isSuggestDontKillItem() == item2.getProcessInfo().isSuggestDontKillItem()) {
                if (item1.getProcessInfo().getUseMemoryKB() == item2.getProcessInfo().getUseMemoryKB()) {
                    result = 0;
                } else if (item1.getProcessInfo().getUseMemoryKB() > item2.getProcessInfo().getUseMemoryKB()) {
                    result = -1;
                } else {
                    result = 1;
                }
            } else if (item1.getProcessInfo().isSuggestDontKillItem()) {
                result = 1;
            } else if (item2.getProcessInfo().isSuggestDontKillItem()) {
                result = -1;
            } else if (item1.getProcessInfo().getUseMemoryKB() == item2.getProcessInfo().getUseMemoryKB()) {
                result = 0;
            } else if (item1.getProcessInfo().getUseMemoryKB() > item2.getProcessInfo().getUseMemoryKB()) {
                result = -1;
            } else {
                result = 1;
            }
            return result;
        });
    }

    public static final class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.image_view_icon)
        ImageView icon;
        @BindView(R.id.text_view_app_label)
        TextView name;
        @BindView(R.id.text_view_memory)
        TextView memory;
        @BindView(R.id.text_view_suggest)
        TextView suggest;
        @BindView(R.id.checkable_image_view)
        CheckableImageView checkbox;

        public View.OnClickListener clickListener;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            ButterKnife.bind(this, view);

            // The memory column is hidden when VersionChecks.isOverN() is true and shown
            // otherwise.
            memory.setVisibility(VersionChecks.isOverN() ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.checkable_image_view)
        public void onClickItem(View view) {
            // A click that arrives before any bind has set a listener is ignored and posts no
            // event.
            if (clickListener == null) return;
            clickListener.onClick(view);

            // Posted only after the listener has flipped the item, so fragments handling
            // OnUiUpdate see the new check state.
            EventBuses.postTo(EventType.OnUiUpdate, new ParamMap(ViewHolder.class), EventTarget.toPageFragments);
        }
    }
}
