/*
 * Represents one received alarm as a row in a FlexibleAdapter list, showing its title, its content
 * and a receive time formatted relative to now. The adapter gets a ViewHolder from
 * createViewHolder, whose constructor binds the four child views by id. It then calls
 * bindViewHolder, which copies this item's fields into those views and attaches a click listener
 * that wraps the item. The layout from getLayoutRes must contain every id the holder binds.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.alarm;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mf.ItemClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util4.DateUtils2;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class AlarmListItem extends BaseItem<AlarmListItem.ViewHolder> {

  @NotNull
  public final String title;

  @Nullable
  public final String content;
  @Nullable
  public final String extra;
  /**
   * Used to resolve the minutes-ago and hours-ago string resources.
   */
  @NotNull
  public final Context context;
  /**
   * Epoch milliseconds, compared with System.currentTimeMillis to choose the date text.
   */
  public final long receiveTime;

  public AlarmListItem(@NotNull Context context, @Nullable String imageUri, long receiveTime,
                       @NotNull String title, @Nullable String content, @Nullable String extra) {

    super(imageUri);

    // These throw at construction if context or title is null, while content and extra may be
    // null.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(title, "title");

    this.context = context;
    this.receiveTime = receiveTime;
    this.title = title;
    this.content = content;
    this.extra = extra;

  }

  @NotNull
  public final Context getContext() {
    return context;
  }

  // Relative time within the last day, otherwise a month/day date.
  @Nullable
  public final String getTimeFromReceiveTime(long receiveTime) {

    // Example: a receive time 90 minutes ago gives 5,400,000 ms. That is over one hour but not
    // over 24 hours, so the hours string gets 1, because toHours truncates. A future receive time
    // gives a negative difference, which falls into the minutes branch with a negative count.
    long millis = System.currentTimeMillis() - receiveTime;
    // Exactly 24 hours is not over the limit, so it still yields the hours string with 24.
    if (millis > TimeUnit.HOURS.toMillis(24)) {
      return DateUtils2.getSimpleFormatterTime(receiveTime, "MM\uc6d4 dd\uc77c");
    } else {
      if (millis <= TimeUnit.HOURS.toMillis(1)) {
        return context.getString(R.string.date_format_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(millis));
      } else {
        return context.getString(R.string.date_format_hours_ago, TimeUnit.MILLISECONDS.toHours(millis));
      }
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.list_item_alarm;
  }

  @Override
  public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder holder, int position, @Nullable List<Object> payloads) {

    // The holder getters throw if a view was never bound, so these checks only guard against a
    // null holder.
    TextView title = holder != null ? holder.getTitle() : null;
    if (title != null) {
      title.setText(this.title);
    }

    TextView content = holder != null ? holder.getContent() : null;
    if (content != null) {
      content.setText(this.content);
    }

    TextView date = holder != null ? holder.getDate() : null;
    if (date != null) {
      date.setText(getTimeFromReceiveTime(this.receiveTime));
    }

    if (holder != null) {
      View itemView = holder.itemView;
      if (itemView != null) {
        // A new listener is set on every bind and replaces any listener left by an earlier item
        // bound to the same recycled row.
        itemView.setOnClickListener(new ItemClickListener(this));
      }
    }
  }

  @Override
  public @NotNull
  ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(view, adapter);
  }

  public static final class ViewHolder extends FlexibleViewHolder {
    @BindView(R.id.image_view)
    public ImageView icon;

    @BindView(R.id.text_view_title)
    public TextView title;

    @BindView(R.id.text_view_content)
    public TextView content;

    @BindView(R.id.text_view_date)
    public TextView date;

    public ViewHolder(@Nullable View itemView, @Nullable FlexibleAdapter<?> adapter) {
      super(itemView, adapter);
      // Fails fast on a null row view before ButterKnife.bind finds the matching _ViewBinding
      // class and fills the four @BindView fields.
      Intrinsics.checkNotNull(itemView);
      ButterKnife.bind(this, itemView);
    }

    @NotNull
    public final TextView getContent() {
      TextView content = this.content;
      if (content != null) {
        return content;
      }
      // This call always throws, so the following return null is never reached and callers never
      // receive null.
      Intrinsics.throwUninitializedPropertyAccessException("content");
      return null;
    }

    @NotNull
    public final TextView getDate() {
      TextView date = this.date;
      if (date != null) {
        return date;
      }
      Intrinsics.throwUninitializedPropertyAccessException("date");
      return null;
    }

    @NotNull
    public final ImageView getIcon() {
      ImageView icon = this.icon;
      if (icon != null) {
        return icon;
      }
      Intrinsics.throwUninitializedPropertyAccessException("icon");
      return null;
    }

    @NotNull
    public final TextView getTitle() {
      TextView title = this.title;
      if (title != null) {
        return title;
      }
      Intrinsics.throwUninitializedPropertyAccessException("title");
      return null;
    }

    public final void setContent(@NotNull TextView content) {
      // The setters reject null, which keeps the non-null contract the getters enforce.
      Intrinsics.checkNotNullParameter(content, "<set-?>");
      this.content = content;
    }

    public final void setDate(@NotNull TextView date) {
      Intrinsics.checkNotNullParameter(date, "<set-?>");
      this.date = date;
    }

    public final void setIcon(@NotNull ImageView icon) {
      Intrinsics.checkNotNullParameter(icon, "<set-?>");
      this.icon = icon;
    }

    public final void setTitle(@NotNull TextView title) {
      Intrinsics.checkNotNullParameter(title, "<set-?>");
      this.title = title;
    }
  }


}
