/*
 * Represents one entry of a membership history list: a title, an accumulation timestamp string,
 * and an optional point value. The adapter gets the row layout from getLayoutRes, creates a
 * ViewHolder that ButterKnife binds, and then calls bindViewHolder. Binding first reformats the
 * timestamp and only then writes the title, date and point. A timestamp that cannot be parsed
 * therefore leaves all three views unchanged, and the exception escapes to the caller.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.membership;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class MembershipHistoryListItem extends BaseItem<MembershipHistoryListItem.ViewHolder> {

    /**
     * ButterKnife assigns the public fields below via the generated binding class when the
     * constructor calls bind.
     */
    public static final class ViewHolder extends FlexibleViewHolder {

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> callback) {
            super(view, callback);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.text_view_title)
        public TextView title;

        @BindView(R.id.text_view_date)
        public TextView date;

        @BindView(R.id.text_view_point)
        public TextView point;

        @NotNull
        public final TextView getDate() {
            return date;
        }

        @NotNull
        public final TextView getPoint() {
            return point;
        }

        @NotNull
        public final TextView getTitle() {
            return title;
        }

        public final void setDate(@NotNull TextView date) {
            this.date = date;
        }

        public final void setPoint(@NotNull TextView point) {
            this.point = point;
        }

        public final void setTitle(@NotNull TextView title) {
            this.title = title;
        }
    }

    @NotNull
    public final String title;
    @NotNull
    public final String accumulateDate;
    @Nullable
    public final Integer point;

    /**
     * itemId may be null and is passed to BaseItem as is; point may also be null.
     */
    public MembershipHistoryListItem(@Nullable String itemId, @NotNull String title, @NotNull String accumulateDate, @Nullable Integer point) {
        super(itemId);
        this.title = title;
        this.accumulateDate = accumulateDate;
        this.point = point;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_membership_history;
    }

    @NotNull
    @Override
    public ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> selectionCallback) {
        return new ViewHolder(view, selectionCallback);
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> selectionCallback, @Nullable ViewHolder viewHolder, int i, @Nullable List<Object> list) {
        // Both formatters are created per bind with the default locale and time zone. Parsing is
        // lenient by default, so out-of-range fields roll over instead of failing.
        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy. MM. dd");
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsed = null;
        try {
            // A string that does not match the source pattern throws here, before any view is
            // touched. A match loses its time part and gets dot-and-space separators.
            parsed = originalFormat.parse(accumulateDate);
            String formatted = currentFormat.format(parsed);

            TextView tvTitle = viewHolder == null ? null : viewHolder.getTitle();

            if (tvTitle != null) {
                tvTitle.setText(title);
            }

            TextView date = viewHolder == null ? null : viewHolder.getDate();

            if (date != null) {
                date.setText(formatted);
            }

            TextView point = viewHolder == null ? null : viewHolder.getPoint();

            if (point != null) {
                // A missing point value is shown as empty text.
                point.setText(this.point == null ? "" : String.valueOf(this.point));
            }
        } catch (ParseException e) {
            // The ParseException leaves bindViewHolder unwrapped, even though the method declares
            // no checked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
