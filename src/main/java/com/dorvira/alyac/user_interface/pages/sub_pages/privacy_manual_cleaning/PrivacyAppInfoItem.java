/*
 * Wraps one PrivacyAppInfo as a list row for FlexibleAdapter. The constructor injects the Context
 * that binding needs. createViewHolder builds a ViewHolder and has ButterKnife fill its three view
 * fields. bindViewHolder then fills those views in one of two ways: through the default-browser
 * path, or from the info's title, description resource and package icon.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.privacy_manual_cleaning;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.glide.AppIconLoader;

import java.util.List;

import javax.inject.Inject;

import eu.davidea.viewholders.FlexibleViewHolder;

import pq.DefaultBrowserAppInfo;
import pq.PrivacyAppInfo;

import app.list.item.BaseItem;

import sf.BrowserIconProvider;

import app.model.HtmlUtils;

import app.home.ComponentHolder;

public class PrivacyAppInfoItem extends BaseItem<PrivacyAppInfoItem.ViewHolder> {

    private PrivacyAppInfo mAppInfo;
    @Inject
    Context mContext;

    public PrivacyAppInfoItem(String taskKey, PrivacyAppInfo appInfo) {
        super(taskKey);
        // Injection has to run here, before any bindViewHolder call, because binding reads
        // mContext for strings and icons.
        ComponentHolder.Companion.getComponent().inject(this);
        mAppInfo = appInfo;
    }

    public PrivacyAppInfo getPrivacyAppInfo() { return mAppInfo; }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_privacy_app_info;
    }

    @Override
    public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        ViewHolder holder = new ViewHolder(itemView, adapter);
        // Without this bind, the holder's icon, name and desc stay null and bindViewHolder cannot
        // set them.
        ButterKnife.bind(holder, itemView);

        return holder;
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, List payloads) {

        // A DefaultBrowserAppInfo builds its title and HTML description from the Context. It takes
        // its icon from BrowserIconProvider, passing R.drawable.ic_invalid_app. Every other entry
        // uses the plain title field, a description resource id and an icon loaded by package
        // name.
        if (mAppInfo instanceof DefaultBrowserAppInfo) {
            DefaultBrowserAppInfo appInfo = (DefaultBrowserAppInfo) mAppInfo;
            holder.name.setText(appInfo.getTitleString(mContext));
            holder.desc.setText(HtmlUtils.fromHtml(appInfo.getDescString(mContext)));
            holder.icon.setImageDrawable(BrowserIconProvider.getDefaultBrowserIcon(mContext, R.drawable.ic_invalid_app));
        } else {
            holder.name.setText(mAppInfo.title);
            // setText with an int treats it as a string resource id, so getDescResID has to return
            // a real string resource.
            holder.desc.setText(mAppInfo.getDescResID());
            AppIconLoader.loadAppIconDrawable(mContext, mAppInfo.getPackageName(), holder.icon);
        }
    }

    public static final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.image_view_icon) ImageView icon;
        @BindView(R.id.text_view_app_label) TextView name;
        @BindView(R.id.text_view_desc) TextView desc;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
