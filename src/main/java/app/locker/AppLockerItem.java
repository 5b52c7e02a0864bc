/*
 * Represents one installed app as a filterable row in a FlexibleAdapter list for picking app-lock
 * targets. The constructor resolves a display label once and caches a lower-case copy of it.
 * bindViewHolder then shows the icon, the label and a check mark read from AppLockManager, and
 * filter matches search text against the cached lower-case label.
 */
package app.locker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.ComponentHolder;

import app.database.AppInfoQueries;
import app.database.PackageInfoModel;
import app.glide.AppIconLoader;
import app.list.item.BaseItem;
import app.log.Logger2;
import app.util4.PackageUtils;

import applocker2.AppLockManager;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFilterable;

public class AppLockerItem extends BaseItem<AppLockerItem.AppLockerViewHolder> implements IFilterable<String> {

    /**
     * Written by AppLockerItemMembersInjector from the same package, so it is package-private
     * rather than private.
     */
    Context mContext;
    private String mLabel;
    private String mLabelLowerCase;

    public AppLockerItem(String packageName) {
        super(packageName);
        // Injection must run before the label lookup below, because the PackageUtils fallback
        // reads mContext.
        ComponentHolder.Companion.getComponent().inject(this);

        // The label comes first from a stored appLabel in AppInfoQueries, then from PackageUtils
        // for getId(), and last from the raw package name if that lookup throws
        // NameNotFoundException.
        PackageInfoModel packageInfo = AppInfoQueries.get(PackageInfoModel.class, packageName);
        if (packageInfo != null) {
            mLabel = packageInfo.appLabel;
        }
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

    @Override
    public void bindViewHolder(FlexibleAdapter updater, AppLockerViewHolder holder, int position, List payloads) {
        AppIconLoader.loadAppIconDrawable(holder.appIcon.getContext(), getId(), holder.appIcon);
        holder.appName.setText(mLabel);
        // Lock state is read again on every bind, so a rebind shows any change made in
        // AppLockManager since the previous bind.
        boolean isAppLockerTarget = AppLockManager.INSTANCE.isAppLockerTarget(getId());
        holder.checkView.setChecked(isAppLockerTarget);
    }

    @Override
    public AppLockerViewHolder createViewHolder(View v, FlexibleAdapter updater) {
        return new AppLockerViewHolder(v, updater);
    }

    @Override
    public boolean filter(String text) {
        // The text is compared as given against the lower-cased label, so callers must pass
        // lower-case text. For the label "Camera", "cam" matches but "Cam" does not.
        return mLabelLowerCase.contains(text);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the item whose
     * createViewHolder built it.
     */
    public class AppLockerViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        public final ImageView appIcon;
        public final TextView appName;
        public final CheckableImageView checkView;

        public AppLockerViewHolder(View v, FlexibleAdapter updater) {
            super(v, updater);
            appIcon = (ImageView) v.findViewById(R.id.image_view_app_icon);
            appName = (TextView) v.findViewById(R.id.text_view_app_name);
            checkView = (CheckableImageView) v.findViewById(R.id.image_view_check);
        }
    }
}
