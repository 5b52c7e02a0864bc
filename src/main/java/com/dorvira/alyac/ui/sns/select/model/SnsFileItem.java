package com.dorvira.alyac.ui.sns.select.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.sns.event.FileSelectedEvent;
import com.dorvira.alyac.ui.sns.event.OpenViewerEvent;

import java.io.File;
import java.util.List;

import de.greenrobot.event.EventBus;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * One messenger file (image or video) in the select screen's grid. It belongs to one SnsFileGroup;
 * the screen keeps its own copy per tab, so the check state is per copy.
 */
public class SnsFileItem extends AbstractFlexibleItem<SnsFileItem.ViewHolder> {
    private final File file;
    private boolean checked;
    private int sectionId;
    private SnsFileGroup group;
    /** The item's position in its tab's adapter, set when the list is shown. */
    private int index = -1;

    public SnsFileItem(File file, boolean checked) {
        this.file = file;
        this.checked = checked;
    }

    /** A copy of the file and its check state, in no group yet. */
    public SnsFileItem(SnsFileItem source) {
        this(source.file, source.checked);
    }

    public File getFile() {
        return file;
    }

    /** The chat room the messenger saved the file for: the name of the folder that holds it. */
    public String getRoom() {
        final File parent = file.getParentFile();
        return parent == null ? "" : parent.getName();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public SnsFileGroup getGroup() {
        return group;
    }

    public void setGroup(SnsFileGroup group) {
        this.group = group;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Each copy is its own item: two copies of one file are different items. */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sns_file_select_file_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.item = this;
        // Glide shows a still of a video file as well as an image.
        Glide.with(holder.thumbnail.getContext()).load(file).into(holder.thumbnail);
        holder.checkBox.setChecked(checked);
    }

    /** The touched picture opens the viewer; the check box toggles the item's selection. */
    public static class ViewHolder extends FlexibleViewHolder {
        final ImageView thumbnail;
        final CheckBox checkBox;
        SnsFileItem item;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            thumbnail = (ImageView) view.findViewById(R.id.image_view_sns_file_select_item_thumbnail);
            checkBox = (CheckBox) view.findViewById(R.id.check_box_sns_file_select_item);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        EventBus.getDefault().post(new OpenViewerEvent(item));
                    }
                }
            });
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        item.setChecked(checkBox.isChecked());
                        EventBus.getDefault().post(new FileSelectedEvent(item));
                    }
                }
            });
        }
    }
}
