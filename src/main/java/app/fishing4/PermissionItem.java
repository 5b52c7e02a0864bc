/*
 * Shows one permission group as a list row, filling the icon, title and summary from the group's
 * PermissionGroupData. The icon comes from a numeric group code mapped to a drawable. The title
 * and summary text come from FishingPermissionGroupKt, resolved with the row's context.
 * createViewHolder wraps a view of the layout named by getLayoutRes in a PermissionViewHolder,
 * which finds its three views once, and bindViewHolder then fills them from this item.
 */
package app.fishing4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import app.fishing.PermissionGroupData;
import app.fishing3.PermissionGroupItem;
import app.flexible.ExpandableViewHolderBase;
import kotlin.jvm.internal.Intrinsics;
import app.list.item.BaseItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class PermissionItem extends BaseItem {

    @NotNull
    private final PermissionGroupItem item;

    /**
     * Holder for list_item_fishing_app_permission. The FlexibleAdapter may be null and is passed to
     * the base unchanged.
     */
    public static final class PermissionViewHolder extends ExpandableViewHolderBase {

        @NotNull
        public final ImageView icon;

        @NotNull
        public final TextView summary;

        @NotNull
        public final TextView title;

        /**
         * Looks up the three views once so each bind only sets them; a layout missing any of these
         * ids fails here.
         */
        public PermissionViewHolder(@NotNull View view, @Nullable FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
            Intrinsics.checkNotNullParameter(view, "view");
            View viewFindViewById = view.findViewById(R.id.image_view_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.icon = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.text_view_title);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.title = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.text_view_summary);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.summary = (TextView) viewFindViewById3;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final TextView getSummary() {
            return this.summary;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }
    }

    /**
     * The group title goes to BaseItem before the parameter check can run, since super must come
     * first, so a null item fails inside that call rather than in checkNotNullParameter.
     */
    public PermissionItem(@NotNull PermissionGroupItem item) {
        super(item.getPermissionGroupData().getTitle());
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    /**
     * Maps codes 100 to 2000 in steps of 100, plus 9000, to a drawable; code 700, for example,
     * gives ico_antiphishing_record_32. Any other code, such as 150, returns 0, which names no
     * drawable.
     */
    private final int getGroupIcon(int i) {
        switch (i) {
            case 100:
                return R.drawable.ico_antiphishing_sms_32;
            case 200:
                return R.drawable.ico_antiphishing_call_32;
            case 300:
                return R.drawable.ico_antiphishing_contacts_32;
            case 400:
                return R.drawable.ico_antiphishing_location_32;
            case 500:
                return R.drawable.ico_antiphishing_account_32;
            case 600:
                return R.drawable.ico_antiphishing_phoneinfo_32;
            case 700:
                return R.drawable.ico_antiphishing_record_32;
            case 800:
                return R.drawable.ico_antiphishing_storage_32;
            case 900:
                return R.drawable.ico_antiphishing_battery_32;
            case 1000:
                return R.drawable.ico_antiphishing_network_32;
            case 1100:
                return R.drawable.ico_antiphishing_appinstall_32;
            case 1200:
                return R.drawable.ico_antiphishing_overlay_32;
            case 1300:
                return R.drawable.ico_antiphishing_security_32;
            case 1400:
                return R.drawable.ico_antiphishing_settings_32;
            case 1500:
                return R.drawable.ico_antiphishing_hideapp_32;
            case 1600:
                return R.drawable.ico_antiphishing_autorun_32;
            case 1700:
                return R.drawable.ico_antiphishing_inputcontrol_32;
            case 1800:
                return R.drawable.ico_antiphishing_externalstorage_32;
            case 1900:
                return R.drawable.ico_antiphishing_bluetooth_32;
            case 2000:
                return R.drawable.ico_antiphishing_imge_32;
            case 9000:
                return R.drawable.ico_antiphishing_etc_32;
            default:
                return 0;
        }
    }

    @Override
    @NotNull
    public PermissionViewHolder createViewHolder(@NotNull View view, @Nullable FlexibleAdapter dataSetUpdater) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new PermissionViewHolder(view, dataSetUpdater);
    }

    @NotNull
    public final PermissionGroupItem getItem() {
        return this.item;
    }

    @Override
    public int getLayoutRes() {
        // This layout has to contain image_view_icon, text_view_title and text_view_summary, which
        // PermissionViewHolder looks up.
        return R.layout.list_item_fishing_app_permission;
    }

    // Forwards the untyped base-class call to the typed overload below.
    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int i, List list) {
        bindViewHolder(dataSetUpdater, (PermissionViewHolder) holder, i, list);
    }

    /**
     * A null holder is skipped. Position and payload list are not read, so every bind, partial or
     * full, resets all three views from this item's group.
     */
    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable PermissionViewHolder permissionViewHolder, int i, @Nullable List<Object> list) {
        if (permissionViewHolder != null) {
            permissionViewHolder.getIcon().setImageResource(getGroupIcon(this.item.getPermissionGroupData().getCode()));
            TextView title = permissionViewHolder.getTitle();
            PermissionGroupData permissionGroupData = this.item.getPermissionGroupData();
            Context context = permissionViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Title and summary are resolved with the holder's view context rather than one stored
            // in this item.
            title.setText(FishingPermissionGroupKt.getLocalizedTitle(permissionGroupData, context));
            TextView summary = permissionViewHolder.getSummary();
            PermissionGroupData permissionGroupData2 = this.item.getPermissionGroupData();
            Context context2 = permissionViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            summary.setText(FishingPermissionGroupKt.getLocalizedDescription(permissionGroupData2, context2));
        }
    }
}
