/*
 * Header row of the app selection list: it shows how many installed apps the view model currently
 * holds, plus a select-all checkbox. Each bind reads the count from the view model's LiveData,
 * sets the checkbox from the adapter's isAllChecked, and attaches a MultiActionClickListener
 * carrying the adapter to the select-all layout. The selection itself lives in the
 * AppSelectionListener behind AppSelectionAdapter, and onSelectAllClick toggles it through that
 * adapter.
 */
package lorvovia;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.debug.MultiActionClickListener;
import app.list.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import jalsalix.ValreLixViewModel;

/**
 * Implements IFilterable so the adapter's filtering calls filter, which never drops this header.
 */
public final class RecommendedCountItem extends BaseItem implements eu.davidea.flexibleadapter.items.IFilterable {
    @NotNull
    private final Context context;
    @NotNull
    private final String itemId;
    @NotNull
    private final ValreLixViewModel viewModel;

    public RecommendedCountItem(@NotNull Context context, @NotNull String itemId, @NotNull ValreLixViewModel viewModel) {
        // The id goes to BaseItem and is kept here for getItemId.
        super(itemId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.itemId = itemId;
        this.viewModel = viewModel;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List list) {
        // Bridges to the typed overload; holders come from createViewHolder, so the cast holds.
        bindViewHolder(dataSetUpdater, (RecommendedCountViewHolder) holder, position, list);
    }

    @Override
    public boolean filter(Serializable serializable) {
        // A query that is not a String throws ClassCastException.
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
        return R.layout.list_item_memory_saver_recommended_count;
    }

    @NotNull
    public final ValreLixViewModel getViewModel() {
        return this.viewModel;
    }

    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable RecommendedCountViewHolder recommendedCountViewHolder, int position, @Nullable List<Object> list) {
        // Only an AppSelectionAdapter is used. Any other updater yields null, which leaves the
        // checkbox unchecked and the click listener holding null.
        AppSelectionAdapter appSelectionAdapter = (AppSelectionAdapter) (dataSetUpdater instanceof AppSelectionAdapter ? dataSetUpdater : null);
        if (recommendedCountViewHolder != null) {
            TextView textView = recommendedCountViewHolder.getTvRecommendedAppCount();
            if (textView != null) {
                Context context = this.context;
                int textRes = R.string.memory_saver_recommended_app_count;
                // Before the LiveData has a value, the count argument is null rather than 0.
                List<ValreLixAppItem> installedApps = this.viewModel.getInstalledAppsForValreLix().getValue();
                textView.setText(context.getString(textRes, installedApps != null ? Integer.valueOf(installedApps.size()) : null));
            }
        }
        if (recommendedCountViewHolder != null) {
            CompoundButton checkBoxSelectAll = recommendedCountViewHolder.getCheckBoxSelectAll();
            if (checkBoxSelectAll != null) {
                // The checkbox mirrors the listener's flag on every bind, so a rebind after
                // select-all shows the new state.
                checkBoxSelectAll.setChecked(appSelectionAdapter != null ? appSelectionAdapter.isAllChecked() : false);
            }
        }
        if (recommendedCountViewHolder != null) {
            View layoutSelectAll = recommendedCountViewHolder.getLayoutSelectAll();
            if (layoutSelectAll != null) {
                // A new listener is set on each bind, replacing the one from the previous bind of
                // this holder.
                layoutSelectAll.setOnClickListener(new MultiActionClickListener(appSelectionAdapter, 5));
            }
        }
    }

    @Override
    @NotNull
    public RecommendedCountViewHolder createViewHolder(@NotNull View view, @Nullable FlexibleAdapter dataSetUpdater) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new RecommendedCountViewHolder(view, dataSetUpdater);
    }

    public boolean filter(@Nullable String str) {
        // Always true, so filtering never removes the header.
        return true;
    }
    
    public final class RecommendedCountViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
       
        public final TextView tvRecommendedAppCount;
        public final LinearLayout layoutSelectAll;
        public final CheckBox checkBoxSelectAll;

        public RecommendedCountViewHolder(@Nullable View view, FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
            // A null view throws here despite the Nullable annotation.
            Intrinsics.checkNotNullParameter(view, "view");
            // Each lookup is checked, so a layout missing one of these ids fails when the holder
            // is created.
            View findViewById = view.findViewById(R.id.tv_recommended_app_count);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.tvRecommendedAppCount = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.layout_select_all);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.layoutSelectAll = (LinearLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.check_box_select_all);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.checkBoxSelectAll = (CheckBox) findViewById3;
        }
       
        @NotNull
        public final CheckBox getCheckBoxSelectAll() {
            return this.checkBoxSelectAll;
        }

        @NotNull
        public final LinearLayout getLayoutSelectAll() {
            return this.layoutSelectAll;
        }

        @NotNull
        public final TextView getTvRecommendedAppCount() {
            return this.tvRecommendedAppCount;
        }
    }

    /**
     * The view argument is not used; only the adapter's current state decides what happens.
     */
    public static void onSelectAllClick(AppSelectionAdapter appSelectionAdapter, View view) {
        if (appSelectionAdapter != null) {
            // Toggles: when all are checked this clears the selection with false, otherwise it
            // selects all with true; a null adapter does nothing.
            appSelectionAdapter.selectAll(!appSelectionAdapter.isAllChecked());
        }
    }
}
