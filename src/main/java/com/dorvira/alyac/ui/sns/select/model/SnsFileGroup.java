package com.dorvira.alyac.ui.sns.select.model;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.ui.sns.event.GroupSelectedEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

/**
 * A section of the select screen: a header row with the group's icon, title and check box, and its
 * files under it (always expanded). The type is the section key: a day as yyyyMMdd in the date tab,
 * the chat room's number in the chat-room tab (see isDayKey).
 */
public class SnsFileGroup extends AbstractExpandableItem<SnsFileGroup.ViewHolder, SnsFileItem> {
    /** No item checked. */
    public static final int STATE_NONE = 0;
    /** Some items checked. */
    public static final int STATE_SOME = 1;
    /** Every item checked. */
    public static final int STATE_ALL = 2;

    private static final String DAY_KEY_FORMAT = "yyyyMMdd"; // NON-NLS

    private final int type;
    private Drawable icon;
    private int state = STATE_NONE;
    /** The header's position in its tab's adapter, set when the list is shown. */
    private int headerPosition = -1;

    public SnsFileGroup(Integer type) {
        this.type = type;
        setExpanded(true);
    }

    /** The day key of a time, e.g. 20261215. */
    public static int dayKey(long time) {
        return Integer.parseInt(new SimpleDateFormat(DAY_KEY_FORMAT, Locale.US).format(new Date(time)));
    }

    /** Day keys have eight digits; chat-room numbers stay far below. */
    public static boolean isDayKey(int key) {
        return key >= 10000000;
    }

    public int getType() {
        return type;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void addItem(SnsFileItem item) {
        addSubItem(item);
    }

    public List<SnsFileItem> getItems() {
        final List<SnsFileItem> items = getSubItems();
        return items == null ? Collections.<SnsFileItem>emptyList() : items;
    }

    public int getState() {
        return state;
    }

    /** Sets the state; all and none also check or uncheck every item of the group. */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_ALL || state == STATE_NONE) {
            for (SnsFileItem item : getItems()) {
                item.setChecked(state == STATE_ALL);
            }
        }
    }

    /** Recomputes the state from the items' check states. */
    public void updateState() {
        int checked = 0;
        for (SnsFileItem item : getItems()) {
            if (item.isChecked()) {
                checked++;
            }
        }
        if (checked == 0) {
            state = STATE_NONE;
        } else if (checked == getItems().size()) {
            state = STATE_ALL;
        } else {
            state = STATE_SOME;
        }
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    public void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }

    /** The day for a day key, else the chat room of the group's files. */
    public String getTitle() {
        if (isDayKey(type)) {
            try {
                final Date day = new SimpleDateFormat(DAY_KEY_FORMAT, Locale.US).parse(String.valueOf(type));
                return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(day);
            } catch (ParseException e) {
                return String.valueOf(type);
            }
        }
        return getItems().isEmpty() ? "" : getItems().get(0).getRoom();
    }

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
        return R.layout.sns_file_select_group_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.group = this;
        holder.icon.setImageDrawable(icon);
        holder.title.setText(getTitle());
        long size = 0;
        for (SnsFileItem item : getItems()) {
            size += item.getFile().length();
        }
        holder.summary.setText(getItems().size() + " / " + MemoryFormatter.formatSize(size));
        holder.checkBox.setChecked(state == STATE_ALL);
    }

    /** The header's check box checks the whole group, or unchecks it when all are checked. */
    public static class ViewHolder extends ExpandableViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView summary;
        final CheckBox checkBox;
        SnsFileGroup group;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            icon = (ImageView) view.findViewById(R.id.image_view_sns_file_select_group_icon);
            title = (TextView) view.findViewById(R.id.text_view_sns_file_select_group_title);
            summary = (TextView) view.findViewById(R.id.text_view_sns_file_select_group_summary);
            checkBox = (CheckBox) view.findViewById(R.id.check_box_sns_file_select_group);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group != null) {
                        group.setState(group.getState() == STATE_ALL ? STATE_NONE : STATE_ALL);
                        EventBus.getDefault().post(new GroupSelectedEvent(group));
                    }
                }
            });
        }

        /** The group stays expanded: touching the header neither collapses nor expands it. */
        @Override
        protected boolean isViewExpandableOnClick() {
            return false;
        }

        @Override
        protected boolean isViewCollapsibleOnClick() {
            return false;
        }
    }
}
