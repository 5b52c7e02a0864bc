/*
 * Drives a RecyclerView list with a count header at adapter position 0 and one row per DraleNoItem
 * after it, so adapter position p shows list index p - 1. The solvingFragment flag is read when a
 * row holder is created. It picks between a row with exclusion and delete buttons and a row with
 * only an exclusion text. Each bind shows the app icon, name, install date and engine match,
 * colours the row as danger or caution from the detected ratio, and attaches DraleNoClickListener
 * instances that carry the list index and item. Those listeners call the Function2 callbacks
 * stored here.
 */
package app.fishing4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import app.glide.AppIconLoader;
import app.model.HtmlUtils;
import app.util4.DateUtils2;
import app.fishing.EngineData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DraleNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * These values equal the literals that getItemViewType returns and onCreateViewHolder tests,
     * which do not read the constants, so changing them here alone changes nothing in that
     * dispatch.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Row click callbacks, each taking the list index and the item. The getters throw while a
     * callback is unset, but DraleNoClickListener reads these fields directly, so a click with
     * no callback set does nothing.
     */
    public Function2 onClickDelete;
    public Function2 onClickExclusion;
    public Function2 onClickItem;

    /**
     * Backing list held by reference: addAll clears and refills this same object, setItemList
     * swaps it, and changes the caller makes to the list passed in show up after the next notify.
     */
    public ArrayList<DraleNoItem> itemList;
    /**
     * Read only in onCreateViewHolder: true builds ItemViewHolder rows (exclusion, delete and row
     * click), false builds ExcludeItemViewHolder rows (exclusion text and row click).
     */
    public boolean solvingFragment;

    public DraleNoAdapter(@NotNull ArrayList<DraleNoItem> itemList, boolean solvingFragment) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.itemList = itemList;
        this.solvingFragment = solvingFragment;
    }

    /**
     * Replaces the contents rather than appending. The list object stays the same, and
     * notifyDataSetChanged rebinds every row including the header, so the count follows; an empty
     * items list leaves only the header.
     */
    public final void addAll(@NotNull List<DraleNoItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.itemList.clear();
        this.itemList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * i must be a valid list index, not an adapter position; outside 0..size-1 ArrayList.remove
     * throws IndexOutOfBoundsException before any notify call.
     */
    public final void deleteItem(int i) {
        this.itemList.remove(i);
        // The header occupies adapter position 0, so list index i is shown at i + 1.
        int i2 = i + 1;
        notifyItemRemoved(i2);
        // Rebinds every row below the removed one so its listeners pick up the shifted list index.
        // Example: with five items, deleting i = 2 removes position 3, and the range starts at 3
        // with count 4 - 2 = 2, covering positions 3 and 4, which now show indices 2 and 3.
        // Position 0 is not notified, so the header count refreshes through updateHeader.
        notifyItemRangeChanged(i2, this.itemList.size() - i);
    }

    @Override
    public int getItemCount() {
        // One extra for the header, so an empty list still gives a count of 1 and shows the
        // header.
        return this.itemList.size() + 1;
    }

    @NotNull
    public final ArrayList<DraleNoItem> getItemList() {
        return this.itemList;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 is the header; every other position is type 1, shared by both row holder
        // classes.
        return i == 0 ? 0 : 1;
    }

    @NotNull
    public final Function2 getOnClickDelete() {
        Function2 function2 = this.onClickDelete;
        if (function2 != null) {
            return function2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickDelete");
        return null;
    }

    @NotNull
    public final Function2 getOnClickExclusion() {
        Function2 function2 = this.onClickExclusion;
        if (function2 != null) {
            return function2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickExclusion");
        return null;
    }

    @NotNull
    public final Function2 getOnClickItem() {
        Function2 function2 = this.onClickItem;
        if (function2 != null) {
            return function2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickItem");
        return null;
    }

    public final boolean isSolvingFragment() {
        return this.solvingFragment;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch is by holder class, not by view type, so a row of either class binds correctly
        // whatever solvingFragment was when it was built.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).updateBind();
            return;
        }
        if (holder instanceof ItemViewHolder) {
            // Adapter position to list index: position 3 reads itemList index 2, and that index is
            // what the row's click listeners later report.
            int i2 = i - 1;
            DraleNoItem draleNoItem = this.itemList.get(i2);
            Intrinsics.checkNotNullExpressionValue(draleNoItem, "get(...)");
            ((ItemViewHolder) holder).updateBind(draleNoItem, i2);
        } else if (holder instanceof ExcludeItemViewHolder) {
            int i3 = i - 1;
            DraleNoItem draleNoItem2 = this.itemList.get(i3);
            Intrinsics.checkNotNullExpressionValue(draleNoItem2, "get(...)");
            ((ExcludeItemViewHolder) holder).updateBind(draleNoItem2, i3);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // 0 is the header type from getItemViewType.
        if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fishing_app_sub_header_item, parent, false);
            Intrinsics.checkNotNull(view);
            return new HeaderViewHolder(view);
        }
        // Both row classes share view type 1, so the flag's value at creation time decides which
        // class a new holder gets; holders already built keep their class.
        if (this.solvingFragment) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fishing_app_sub_item, parent, false);
            Intrinsics.checkNotNull(view2);
            return new ItemViewHolder(view2);
        }
        View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fishing_app_sub_item_exclude, parent, false);
        Intrinsics.checkNotNull(view3);
        return new ExcludeItemViewHolder(view3);
    }

    /**
     * Swaps the list reference without any notify call; the caller has to notify the adapter, or
     * the RecyclerView keeps the old count and rows.
     */
    public final void setItemList(@NotNull ArrayList<DraleNoItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.itemList = arrayList;
    }

    public final void setOnClickDelete(@NotNull Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.onClickDelete = function2;
    }

    public final void setOnClickExclusion(@NotNull Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.onClickExclusion = function2;
    }

    public final void setOnClickItem(@NotNull Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.onClickItem = function2;
    }

    /**
     * Takes effect only for holders created afterwards; see onCreateViewHolder.
     */
    public final void setSolvingFragment(boolean solvingFragment) {
        this.solvingFragment = solvingFragment;
    }

    /**
     * Rebinds only position 0, so HeaderViewHolder.updateBind reads the current list size; this is
     * how the count refreshes after deleteItem.
     */
    public final void updateHeader() {
        notifyItemChanged(0);
    }

    /**
     * Holds no members, and its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Header row; updateBind takes no item because it reads the size of the outer adapter's list.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final TextView tvCount;

        public HeaderViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View viewFindViewById = itemView.findViewById(R.id.text_view_total_count);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.tvCount = (TextView) viewFindViewById;
        }

        @NotNull
        public final TextView getTvCount() {
            return this.tvCount;
        }

        public final void updateBind() {
            // The count is read at bind time, so the text changes only when position 0 is rebound,
            // as addAll and updateHeader cause.
            this.tvCount.setText(this.itemView.getContext().getString(R.string.fishing_app_list_total_count, Integer.valueOf(DraleNoAdapter.this.getItemList().size())));
        }
    }

    /**
     * Row used while solvingFragment is true. Every view lookup happens once in the constructor,
     * and each bind only updates the views it found.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TAG = 0;

        @NotNull
        public final FrameLayout flDelete;

        @NotNull
        public final FrameLayout flExclusion;

        @NotNull
        public final ImageView ivDangerLevel;

        @NotNull
        public final ImageView ivIcon;

        @NotNull
        public final RelativeLayout layoutInfoBody;

        @NotNull
        public final TextView tvAppName;

        @NotNull
        public final TextView tvInstalled;

        @NotNull
        public final TextView tvEngineDescription;

        @NotNull
        public final TextView tvEngineEqual;

        /**
         * Each lookup is null-checked, so a layout missing any of these ids fails here at creation
         * rather than later at bind.
         */
        public ItemViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View viewFindViewById = itemView.findViewById(R.id.image_view_fishing_app_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.ivIcon = (ImageView) viewFindViewById;
            View viewFindViewById2 = itemView.findViewById(R.id.text_view_fishing_app_name);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.tvAppName = (TextView) viewFindViewById2;
            View viewFindViewById3 = itemView.findViewById(R.id.text_view_fishing_app_installed);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.tvInstalled = (TextView) viewFindViewById3;
            View viewFindViewById4 = itemView.findViewById(R.id.text_view_fishing_app_engine_equal);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            this.tvEngineEqual = (TextView) viewFindViewById4;
            View viewFindViewById5 = itemView.findViewById(R.id.fl_f_fishing_app_exclusion);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
            this.flExclusion = (FrameLayout) viewFindViewById5;
            View viewFindViewById6 = itemView.findViewById(R.id.fl_f_fishing_app_delete);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
            this.flDelete = (FrameLayout) viewFindViewById6;
            View viewFindViewById7 = itemView.findViewById(R.id.text_view_fishing_app_engine_description);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
            this.tvEngineDescription = (TextView) viewFindViewById7;
            View viewFindViewById8 = itemView.findViewById(R.id.image_view_fishing_app_noti_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
            this.ivDangerLevel = (ImageView) viewFindViewById8;
            View viewFindViewById9 = itemView.findViewById(R.id.relative_layout_fishing_app_info_body);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
            this.layoutInfoBody = (RelativeLayout) viewFindViewById9;
        }

        @NotNull
        public final FrameLayout getFlDelete() {
            return this.flDelete;
        }

        @NotNull
        public final FrameLayout getFlExclusion() {
            return this.flExclusion;
        }

        @NotNull
        public final ImageView getIvDangerLevel() {
            return this.ivDangerLevel;
        }

        @NotNull
        public final ImageView getIvIcon() {
            return this.ivIcon;
        }

        @NotNull
        public final RelativeLayout getLayoutInfoBody() {
            return this.layoutInfoBody;
        }

        @NotNull
        public final TextView getTvAppName() {
            return this.tvAppName;
        }

        @NotNull
        public final TextView getTvEngineDescription() {
            return this.tvEngineDescription;
        }

        @NotNull
        public final TextView getTvEngineEqual() {
            return this.tvEngineEqual;
        }

        @NotNull
        public final TextView getTvInstalled() {
            return this.tvInstalled;
        }

        /**
         * Sets every view on each call, because a recycled holder still shows the previous item's
         * values until overwritten.
         */
        public final void updateBind(@NotNull DraleNoItem item, int i) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The icon is resolved from the package name by AppIconLoader into ivIcon.
            AppIconLoader.loadAppIconDrawable(this.itemView.getContext(), item.getPackageName(), this.ivIcon);
            this.tvAppName.setText(item.getLabel());
            // The install date is formatted as yyyy.MM.dd before being placed into the
            // installed-time string.
            this.tvInstalled.setText(this.itemView.getResources().getString(R.string.fishing_app_list_installed_time, DateUtils2.getSimpleFormatterTime(item.getInstalledDate(), "yyyy.MM.dd")));
            // Danger threshold: the engine ratio plus half of the remaining distance to 100.
            int iRatio = (100 - item.getEngine().getRatio()) / 2;
            int iRatio2 = item.getEngine().getRatio() + iRatio;
            // Example: engine ratio 60 gives (100 - 60) / 2 = 20 and a threshold of 80, so a
            // detected ratio of 80 is danger and 79 is caution. With ratio 61, integer division
            // gives 19, and the threshold is still 80.
            if (item.getDetectedRatio() >= iRatio2) {
                // The resource string is formatted with the engine name and detected ratio, then
                // parsed as HTML. Each branch sets text, icon and tint together, so a recycled row
                // never mixes the two stylings.
                this.tvEngineEqual.setText(HtmlUtils.fromHtml(this.itemView.getResources().getString(R.string.fishing_app_list_engine_ratio_danger, item.getEngine().getEngine(), Integer.valueOf(item.getDetectedRatio()))));
                this.ivDangerLevel.setImageResource(R.drawable.ico_notice_red_16);
                this.layoutInfoBody.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.fishing_app_danger_bg)));
            } else {
                this.tvEngineEqual.setText(HtmlUtils.fromHtml(this.itemView.getResources().getString(R.string.fishing_app_list_engine_ratio_caution, item.getEngine().getEngine(), Integer.valueOf(item.getDetectedRatio()))));
                this.ivDangerLevel.setImageResource(R.drawable.ico_notice_orange_16);
                this.layoutInfoBody.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.fishing_app_caution_bg)));
            }
            EngineData engine = item.getEngine();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.tvEngineDescription.setText(DraleNoCatalog.getLocalizedDescriptionShort(engine, context));
            // Listeners are rebuilt on every bind so they carry this bind's index and item; kinds
            // 2, 3 and 4 route to onClickExclusion, onClickDelete and onClickItem.
            DraleNoClickListener draleNoClickListener = new DraleNoClickListener(DraleNoAdapter.this, i, item, 2);
            this.flExclusion.setOnClickListener(draleNoClickListener);
            this.flDelete.setOnClickListener(new DraleNoClickListener(DraleNoAdapter.this, i, item, 3));
            this.itemView.setOnClickListener(new DraleNoClickListener(DraleNoAdapter.this, i, item, 4));
        }
    }

    /**
     * Row used while solvingFragment is false: it has no delete button, and exclusion is a text
     * view instead of a frame.
     */
    public final class ExcludeItemViewHolder extends RecyclerView.ViewHolder {
        public static final int EXCLUDE_TAG = 0;

        @NotNull
        public final ImageView ivDangerLevel;

        @NotNull
        public final ImageView ivIcon;

        @NotNull
        public final RelativeLayout layoutInfoBody;

        @NotNull
        public final TextView tvAppName;

        @NotNull
        public final TextView tvInstalled;

        @NotNull
        public final TextView tvEngineDescription;

        @NotNull
        public final TextView tvEngineEqual;

        @NotNull
        public final TextView tvExclusion;

        public ExcludeItemViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View viewFindViewById = itemView.findViewById(R.id.image_view_fishing_app_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.ivIcon = (ImageView) viewFindViewById;
            View viewFindViewById2 = itemView.findViewById(R.id.text_view_fishing_app_name);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.tvAppName = (TextView) viewFindViewById2;
            View viewFindViewById3 = itemView.findViewById(R.id.text_view_fishing_app_installed);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.tvInstalled = (TextView) viewFindViewById3;
            View viewFindViewById4 = itemView.findViewById(R.id.text_view_fishing_app_engine_equal);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            this.tvEngineEqual = (TextView) viewFindViewById4;
            View viewFindViewById5 = itemView.findViewById(R.id.text_view_fishing_app_exclusion);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
            this.tvExclusion = (TextView) viewFindViewById5;
            View viewFindViewById6 = itemView.findViewById(R.id.text_view_fishing_app_engine_description);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
            this.tvEngineDescription = (TextView) viewFindViewById6;
            View viewFindViewById7 = itemView.findViewById(R.id.image_view_fishing_app_noti_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
            this.ivDangerLevel = (ImageView) viewFindViewById7;
            View viewFindViewById8 = itemView.findViewById(R.id.relative_layout_fishing_app_info_body);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
            this.layoutInfoBody = (RelativeLayout) viewFindViewById8;
        }

        @NotNull
        public final ImageView getIvDangerLevel() {
            return this.ivDangerLevel;
        }

        @NotNull
        public final ImageView getIvIcon() {
            return this.ivIcon;
        }

        @NotNull
        public final RelativeLayout getLayoutInfoBody() {
            return this.layoutInfoBody;
        }

        @NotNull
        public final TextView getTvAppName() {
            return this.tvAppName;
        }

        @NotNull
        public final TextView getTvEngineDescription() {
            return this.tvEngineDescription;
        }

        @NotNull
        public final TextView getTvEngineEqual() {
            return this.tvEngineEqual;
        }

        @NotNull
        public final TextView getTvExclusion() {
            return this.tvExclusion;
        }

        @NotNull
        public final TextView getTvInstalled() {
            return this.tvInstalled;
        }

        /**
         * Binds the same views the same way as ItemViewHolder.updateBind, with the same danger
         * threshold; only the click wiring differs.
         */
        public final void updateBind(@NotNull DraleNoItem item, int i) {
            Intrinsics.checkNotNullParameter(item, "item");
            AppIconLoader.loadAppIconDrawable(this.itemView.getContext(), item.getPackageName(), this.ivIcon);
            this.tvAppName.setText(item.getLabel());
            this.tvInstalled.setText(this.itemView.getResources().getString(R.string.fishing_app_list_installed_time, DateUtils2.getSimpleFormatterTime(item.getInstalledDate(), "yyyy.MM.dd")));
            // Danger threshold: the engine ratio plus half of the remaining distance to 100.
            int iRatio = (100 - item.getEngine().getRatio()) / 2;
            int iRatio2 = item.getEngine().getRatio() + iRatio;
            if (item.getDetectedRatio() >= iRatio2) {
                this.tvEngineEqual.setText(HtmlUtils.fromHtml(this.itemView.getResources().getString(R.string.fishing_app_list_engine_ratio_danger, item.getEngine().getEngine(), Integer.valueOf(item.getDetectedRatio()))));
                this.ivDangerLevel.setImageResource(R.drawable.ico_notice_red_16);
                this.layoutInfoBody.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.fishing_app_danger_bg)));
            } else {
                this.tvEngineEqual.setText(HtmlUtils.fromHtml(this.itemView.getResources().getString(R.string.fishing_app_list_engine_ratio_caution, item.getEngine().getEngine(), Integer.valueOf(item.getDetectedRatio()))));
                this.ivDangerLevel.setImageResource(R.drawable.ico_notice_orange_16);
                this.layoutInfoBody.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.fishing_app_caution_bg)));
            }
            EngineData engine = item.getEngine();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.tvEngineDescription.setText(DraleNoCatalog.getLocalizedDescriptionShort(engine, context));
            // Kind 0 sends a tap on the exclusion text to onClickExclusion, and kind 1 sends a tap
            // on the whole row to onClickItem, each with this bind's list index.
            this.tvExclusion.setOnClickListener(new DraleNoClickListener(DraleNoAdapter.this, i, item, 0));
            this.itemView.setOnClickListener(new DraleNoClickListener(DraleNoAdapter.this, i, item, 1));
        }
    }
}
