/*
 * Shows how much device memory is in use as a half-circle gauge with text. Each bind reads the
 * current percentage from MemoryUtils and writes it to the gauge and the percent label. It then
 * picks a description, gauge colour and state image by range: 0 to 50 normal, 51 to 80 warning,
 * anything else danger. The holder looks its four views up once when created, and filter always
 * keeps the row.
 */
package lorvovia;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.HalfCircleProgress;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.list.item.BaseItem;
import app.util4.MemoryUtils;
import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Implements IFilterable so FlexibleAdapter's filtering consults filter, which keeps this row for
 * every query.
 */
public final class MemoryInfoItem extends BaseItem implements eu.davidea.flexibleadapter.items.IFilterable {

    @NotNull
    private final Context context;

    @NotNull
    private final String itemId;

    public MemoryInfoItem(@NotNull Context context, @NotNull String itemId) {
        // The id goes to BaseItem and is also kept here for getItemId.
        super(itemId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List list) {
        // Bridges the framework signature to the typed overload; holders come from
        // createViewHolder, so the cast matches.
        bindViewHolder(dataSetUpdater, (MemoryInfoViewHolder) holder, position, list);
    }

    @Override
    public boolean filter(Serializable serializable) {
        // The query must be a String; any other Serializable throws ClassCastException here.
        return filter((String) serializable);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final String getItemId() {
        return this.itemId;
    }

    @Override
    public int getLayoutRes() {
        // MemoryInfoViewHolder looks up its views in this layout, so the ids it uses must exist in
        // it.
        return R.layout.list_item_memory_saver_memory_info;
    }

    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable MemoryInfoViewHolder viewHolder, int position, @Nullable List<Object> list) {
        // Read anew on every bind, so re-binding the row refreshes the gauge with the current
        // value.
        int usedMemoryPercent = MemoryUtils.getUsedMemoryPercent(this.context);
        // A null holder skips every view update, though the percentage is still read.
        if (viewHolder != null) {
            HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
            if (halfCircleProgress != null) {
                halfCircleProgress.setProgressPercent(usedMemoryPercent);
            }
        }
        if (viewHolder != null) {
            TextView tvMemoryUsed = viewHolder.getTvMemoryUsed();
            if (tvMemoryUsed != null) {
                // The used-memory label is a fixed string; only the percent label carries the
                // number.
                tvMemoryUsed.setText(this.context.getString(R.string.memory_saver_memory_used));
            }
        }
        if (viewHolder != null) {
            TextView tvMemoryUsedPercent = viewHolder.getTvMemoryUsedPercent();
            if (tvMemoryUsedPercent != null) {
                // The percentage is the format argument of the percent string.
                tvMemoryUsedPercent.setText(this.context.getString(R.string.memory_saver_memory_used_percent, Integer.valueOf(usedMemoryPercent)));
            }
        }
        boolean isNormalRange = false;
        // Both bounds are inclusive at 0 and 50: 50 is normal, 51 is not.
        if (usedMemoryPercent >= 0 && usedMemoryPercent < 51) {
            isNormalRange = true;
        }
        // Each range sets the same three things in the same order: description text, gauge paint
        // colour, then the state image. A change to one range usually needs the same change in the
        // others.
        if (isNormalRange) {
            if (viewHolder != null) {
                TextView tvDescription = viewHolder.getTvDescription();
                if (tvDescription != null) {
                    tvDescription.setText(this.context.getString(R.string.memory_saver_memory_used_desc_normal));
                }
            }
            if (viewHolder != null) {
                HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
                if (halfCircleProgress != null) {
                    halfCircleProgress.setProgressPaintColor(ContextCompat.getColor(this.context, R.color.half_circle_progress_normal));
                }
            }
            if (viewHolder != null) {
                HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
                if (halfCircleProgress != null) {
                    halfCircleProgress.setImageDrawable(this.context.getDrawable(R.drawable.img_memory_state_blue));
                    // Returning here keeps the later ranges from overwriting the normal state.
                    return;
                }
            }
            return;
        }
        // Covers 51 to 80: 80 is a warning, and 81 falls through to danger.
        if (51 <= usedMemoryPercent && usedMemoryPercent < 81) {
            if (viewHolder != null) {
                TextView tvDescription = viewHolder.getTvDescription();
                if (tvDescription != null) {
                    tvDescription.setText(this.context.getString(R.string.memory_saver_memory_used_desc_warning));
                }
            }
            if (viewHolder != null) {
                HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
                if (halfCircleProgress != null) {
                    halfCircleProgress.setProgressPaintColor(ContextCompat.getColor(this.context, R.color.half_circle_progress_warning));
                }
            }
            if (viewHolder != null) {
                HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
                if (halfCircleProgress != null) {
                    halfCircleProgress.setImageDrawable(this.context.getDrawable(R.drawable.img_memory_state_orang));
                    // This return keeps the danger branch below from running.
                    return;
                }
            }
            return;
        }
        // Reached for 81 and above, and also for any negative percentage, since the normal range
        // starts at 0.
        if (viewHolder != null) {
            TextView tvDescription = viewHolder.getTvDescription();
            if (tvDescription != null) {
                tvDescription.setText(this.context.getString(R.string.memory_saver_memory_used_desc_danger));
            }
        }
        if (viewHolder != null) {
            HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
            if (halfCircleProgress != null) {
                // Danger uses its own colour and image resources; no return is needed here because
                // nothing follows.
                halfCircleProgress.setProgressPaintColor(ContextCompat.getColor(this.context, R.color.half_circle_progress_danger));
            }
        }
        if (viewHolder != null) {
            HalfCircleProgress halfCircleProgress = viewHolder.getHalfCircleProgress();
            if (halfCircleProgress != null) {
                halfCircleProgress.setImageDrawable(this.context.getDrawable(R.drawable.img_memory_state_red));
            }
        }
    }

    @Override
    @NotNull
    public MemoryInfoViewHolder createViewHolder(@NotNull View view, @Nullable FlexibleAdapter dataSetUpdater) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter may be null; it is passed on to the FlexibleViewHolder base.
        return new MemoryInfoViewHolder(view, dataSetUpdater);
    }

    /**
     * Always true, so no filter query hides this row.
     */
    public boolean filter(@Nullable String str) {
        return true;
    }

    public final class MemoryInfoViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        
        /**
         * View references are fixed at construction, so bind never searches the layout again.
         */
        public final HalfCircleProgress halfCircleProgress;
        public final TextView tvMemoryUsed;
        public final TextView tvMemoryUsedPercent;
        public final TextView tvDescription;
        
        public MemoryInfoViewHolder(@Nullable View view, FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
            // Despite the Nullable annotation, a null view throws here.
            Intrinsics.checkNotNullParameter(view, "view");
            // Each findViewById result is checked, so a layout lacking one of these ids fails at
            // creation rather than at bind.
            View findViewById = view.findViewById(R.id.half_circle_progress);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.halfCircleProgress = (HalfCircleProgress) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_memory_used);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.tvMemoryUsed = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_memory_used_percent);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.tvMemoryUsedPercent = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_memory_description);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.tvDescription = (TextView) findViewById4;
        }
     
        @NotNull
        public final HalfCircleProgress getHalfCircleProgress() {
            return this.halfCircleProgress;
        }

        @NotNull
        public final TextView getTvDescription() {
            return this.tvDescription;
        }

        @NotNull
        public final TextView getTvMemoryUsed() {
            return this.tvMemoryUsed;
        }

        @NotNull
        public final TextView getTvMemoryUsedPercent() {
            return this.tvMemoryUsedPercent;
        }
    }
}
