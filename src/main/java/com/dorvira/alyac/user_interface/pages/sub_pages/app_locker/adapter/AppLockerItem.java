/*
 * Models one installed app as a filterable row in the app locker list, keyed by its package name.
 * The constructor resolves a display label once and keeps a lowercase copy of it. bindViewHolder
 * then fills the row's icon, name and check mark, and filter matches search text against the
 * lowercase copy. The nested ViewHolder binds its views when it is created, so bindViewHolder can
 * use them directly.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.AppInfoQueries;
import app.database.PackageInfoModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFilterable;

import app.glide.AppIconLoader;

import java.io.Serializable;
import java.util.List;

import applocker2.AppLockManager;

import app.list.item.BaseItem;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.log.Logger2;

import app.home.ComponentHolder;

public class AppLockerItem extends BaseItem implements IFilterable {
    /**
     * Taken from the shared component in the constructor and used only for the package-manager
     * label lookup.
     */
    Context mContext;

    private String mLabel;
    /**
     * Lowercase copy of mLabel used by filter; it stays null if mLabel is null.
     */
    private String mLabelLowerCase;

    public AppLockerItem(String packageName) {
        super(packageName);
        mContext = ComponentHolder.Companion.getComponent().getContext();

        // The label comes from the cached PackageInfoModel, then from the package manager, and finally
        // from the package name itself.
        PackageInfoModel labelInfo = AppInfoQueries.get(PackageInfoModel.class, packageName);

        if (labelInfo != null) {
            mLabel = labelInfo.appLabel;
        }

        // Reached when there is no cached row or its label is null; if the package manager has no
        // such package, the package name itself becomes the label.
        if (mLabel == null) {
            try {
                mLabel = PackageUtils.getLabel(mContext, getId());
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
                mLabel = packageName;
            }
        }

        if (mLabel != null) {
            mLabelLowerCase = mLabel.toLowerCase();
        }
    }

    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_app_locker;
    }

    // delegates to the typed overload
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }

    /**
     * The lock state is read from AppLockManager on every bind, so the check mark follows changes
     * there whenever the row is bound again.
     */
    public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, final List payloads) {
        final String packageName = getId();

        // set app icon drawable
        AppIconLoader.loadAppIconDrawable(holder.imageViewAppIcon.getContext(), packageName, holder.imageViewAppIcon);

        // set app name
        holder.textViewAppName.setText(mLabel);

        // check mark
        holder.mCheckableImageView.setChecked(AppLockManager.INSTANCE.isAppLockerTarget(packageName));
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    // delegates to the typed overload
    @Override
    public boolean filter(Serializable query) {
        return filter((String) query);
    }

    /**
     * Only the label is lowercased, not the query: for label "Maps" the stored copy is "maps", so
     * query "map" matches but "Map" does not.
     */
    public boolean filter(String query) {
        return mLabelLowerCase.contains(query);
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.image_view_app_icon)
        ImageView imageViewAppIcon;

        @BindView(R.id.text_view_app_name)
        TextView textViewAppName;

        @BindView(R.id.image_view_check)
        CheckableImageView mCheckableImageView;

        public ViewHolder(View v, FlexibleAdapter adapter) {
            super(v, adapter);
            ButterKnife.bind(this, v);
        }
    }
}
