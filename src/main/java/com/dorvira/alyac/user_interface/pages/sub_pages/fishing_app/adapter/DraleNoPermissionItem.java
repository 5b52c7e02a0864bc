/*
 * Turns one PermissionGroupItem into a list row for a FlexibleAdapter. getLayoutRes names the row
 * layout, createViewHolder wraps an inflated row in a ViewHolder whose constructor binds the icon,
 * title and summary views, and bindViewHolder then fills those views. The row's icon is chosen
 * from the group's numeric code, while the title and description text are copied from the group
 * data. The group's title is also passed to the BaseItem constructor.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.fishing_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.viewholders.FlexibleViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fishing3.PermissionGroupItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class DraleNoPermissionItem extends BaseItem<DraleNoPermissionItem.ViewHolder> {

    @NotNull
    public final PermissionGroupItem item;

    /**
     * getPermissionGroupData() is called on item before the field is stored, so a null item fails
     * right here.
     */
    public DraleNoPermissionItem(@NotNull PermissionGroupItem item) {
        super(item.getPermissionGroupData().getTitle());
        this.item = item;
    }

    @NotNull
    public final PermissionGroupItem getItem() {
        return this.item;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder viewHolder, int position, @Nullable List<Object> payloads) {
        // With no holder there is nothing to update, so the call does nothing.
        if (viewHolder != null) {
            ImageView icon = viewHolder.getIcon();
            int iconRes;
            // Only exact multiples of 100 from 100 to 1800 map to a drawable; for example, code
            // 300 picks ico_antiphishing_contacts_32. Any other code, such as 350 or 0, falls to
            // 0, Android's null resource ID.
            switch (getItem().getPermissionGroupData().getCode()) {
                case 100:
                    iconRes = R.drawable.ico_antiphishing_sms_32;
                    break;
                case 200:
                    iconRes = R.drawable.ico_antiphishing_call_32;
                    break;
                case 300:
                    iconRes = R.drawable.ico_antiphishing_contacts_32;
                    break;
                case 400:
                    iconRes = R.drawable.ico_antiphishing_location_32;
                    break;
                case 500:
                    iconRes = R.drawable.ico_antiphishing_account_32;
                    break;
                case 600:
                    iconRes = R.drawable.ico_antiphishing_phoneinfo_32;
                    break;
                case 700:
                    iconRes = R.drawable.ico_antiphishing_record_32;
                    break;
                case 800:
                    iconRes = R.drawable.ico_antiphishing_storage_32;
                    break;
                case 900:
                    iconRes = R.drawable.ico_antiphishing_battery_32;
                    break;
                case 1000:
                    iconRes = R.drawable.ico_antiphishing_network_32;
                    break;
                case 1100:
                    iconRes = R.drawable.ico_antiphishing_appinstall_32;
                    break;
                case 1200:
                    iconRes = R.drawable.ico_antiphishing_overlay_32;
                    break;
                case 1300:
                    iconRes = R.drawable.ico_antiphishing_security_32;
                    break;
                case 1400:
                    iconRes = R.drawable.ico_antiphishing_settings_32;
                    break;
                case 1500:
                    iconRes = R.drawable.ico_antiphishing_hideapp_32;
                    break;
                case 1600:
                    iconRes = R.drawable.ico_antiphishing_autorun_32;
                    break;
                case 1700:
                    iconRes = R.drawable.ico_antiphishing_inputcontrol_32;
                    break;
                case 1800:
                    iconRes = R.drawable.ico_antiphishing_externalstorage_32;
                    break;
                default:
                    iconRes = 0;
                    break;
            }
            // The image is set on every bind, 0 included, so a recycled row does not keep the
            // previous group's icon.
            icon.setImageResource(iconRes);
            // Title and description are read from the group data on each bind rather than cached
            // in the item.
            viewHolder.getTitle().setText(getItem().getPermissionGroupData().getTitle());
            viewHolder.getSummary().setText(getItem().getPermissionGroupData().getDescription());
        }
    }

    @NotNull
    @Override
    public ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        // The holder's constructor rejects a null view even though this parameter is nullable.
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain image_view_icon, text_view_title and text_view_summary, because
        // the binding treats all three as required.
        return R.layout.list_item_fishing_app_permission;
    }

    /**
     * Holds the views of one row; the fields are public so the binding class can write and clear
     * them directly.
     */
    public static final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.image_view_icon)
        public ImageView icon;

        @BindView(R.id.text_view_title)
        public TextView title;

        @BindView(R.id.text_view_summary)
        public TextView summary;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // A null view fails here, before ButterKnife.bind; the superclass call receives it
            // first because Java requires that call to come first.
            Intrinsics.checkNotNull(view);
            // Fills icon, title and summary through DraleNoPermissionItem$ViewHolder_ViewBinding,
            // and throws if any required view is missing.
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final ImageView getIcon() {
            // Reads the field once, and if binding never ran or unbind cleared it, the Kotlin
            // helper throws UninitializedPropertyAccessException naming icon instead of the getter
            // handing back null.
            ImageView imageView = this.icon;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("icon");
            return null;
        }

        public final void setIcon(@NotNull ImageView appCompatImageView) {
            // Rejects a null argument, which keeps the getter's non-null result.
            Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
            this.icon = appCompatImageView;
        }

        @NotNull
        public final TextView getTitle() {
            // Follows the same pattern as getIcon and reports the property as title.
            TextView textView = this.title;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("title");
            return null;
        }

        public final void setTitle(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.title = textView;
        }

        @NotNull
        public final TextView getSummary() {
            // Follows the same pattern as getIcon and reports the property as summary.
            TextView textView = this.summary;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("summary");
            return null;
        }

        public final void setSummary(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.summary = textView;
        }
    }
}
