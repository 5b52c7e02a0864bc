/*
 * Represents one row in a list of apps: the given app name, the icon fetched from the package
 * manager, and a red warning label. The adapter gets the row layout from getLayoutRes and builds a
 * ViewHolder through createViewHolder, whose constructor binds the three views with ButterKnife.
 * It then calls bindViewHolder to fill them. The name always comes from the stored string, while
 * the icon and label depend on whether the package still resolves at bind time. The stored context
 * is used only for package-manager lookups; the label's text and colour come from the label view's
 * own context.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.kisa;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class UnknownSourceAppListItem extends BaseItem<UnknownSourceAppListItem.ViewHolder> {

    /**
     * ButterKnife fills these public fields through the generated binding class, so they must stay
     * non-private and keep their ids.
     */
    public final static class ViewHolder extends FlexibleViewHolder {
        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> callback) {
            super(view, callback);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.image_view_app_icon)
        public ImageView appIcon;
        @BindView(R.id.text_view_app_name)
        public TextView appName;
        @BindView(R.id.text_view_app_label)
        public TextView applabel;

        @NotNull
        public final ImageView getAppIcon() {
            return appIcon;
        }

        @NotNull
        public final TextView getAppName() {
            return appName;
        }

        @NotNull
        public final TextView getApplabel() {
            return applabel;
        }

        public final void setAppIcon(@NotNull ImageView appIcon) {
            this.appIcon = appIcon;
        }

        public final void setAppName(@NotNull TextView appName) {
            this.appName = appName;
        }

        public final void setApplabel(@NotNull TextView applabel) {
            this.applabel = applabel;
        }
    }

    @NotNull
    public final Context context;
    @NotNull
    public final String packageName;
    @NotNull
    public final String appName;

    public UnknownSourceAppListItem(@NotNull Context context, @NotNull String packageName, @NotNull String appName) {
        // The package name, not the display name, is what BaseItem receives.
        super(packageName);
        this.context = context;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_unknown_app;
    }

    @NotNull
    @Override
    public ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> selectionCallback) {
        return new ViewHolder(view, selectionCallback);
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> selectionCallback, @Nullable ViewHolder viewHolder, int i, @Nullable List<Object> list) {
        // The holder is annotated nullable; a null holder makes every view lookup here yield null,
        // so binding becomes a no-op instead of throwing.
        TextView tvAppName = viewHolder == null ? null : viewHolder.getAppName();
        if (tvAppName != null) {
            tvAppName.setText(appName);
        }

        // If the package is not installed, getApplicationInfo throws NameNotFoundException. Icon
        // and label are then cleared, so a reused holder does not keep whatever an earlier row set
        // on them.
        try {
            // Flags 0 asks for no extra metadata. The lookup runs again on every bind, so an app
            // removed after the list was built lands in the catch branch.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            Drawable appIcon = context.getPackageManager().getApplicationIcon(info);

            if (viewHolder != null) {
                ImageView ivAppIcon = viewHolder.getAppIcon();
                if (ivAppIcon != null) {
                    ivAppIcon.setImageDrawable(appIcon);
                }
            }

            if (viewHolder != null) {
                TextView tvAppLabel = viewHolder.getApplabel();
                if (tvAppLabel != null) {
                    // Text and colour are resolved through the label view's context, so they
                    // follow that view's resources and theme rather than the stored context.
                    tvAppLabel.setText(tvAppLabel.getContext().getString(R.string.kisa_unknown_source_app));
                    tvAppLabel.setTextColor(tvAppLabel.getContext().getColor(R.color.tertiary_color_error_red));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged; the row still shows the given name set above.
            e.printStackTrace();
            if (viewHolder != null) {
                ImageView ivAppIcon = viewHolder.getAppIcon();
                if (ivAppIcon != null) {
                    ivAppIcon.setImageDrawable(null);
                }
                TextView tvAppLabel = viewHolder.getApplabel();
                if (tvAppLabel != null) {
                    tvAppLabel.setText("");
                }
            }
        }
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @NotNull
    public final String getAppName() {
        return this.appName;
    }
}
