/*
 * A row for one recently installed app, with its icon, label and a checkbox that is hidden for
 * apps on the uninstall white list. The white-list status is read once in the constructor. A click
 * on the row body goes to the listener together with that status and the checkbox view, and the
 * listener handles the check state through setChecked. Binding draws whatever mChecked currently
 * holds.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import javax.inject.Inject;

import listener.LatestItemClickListener;

import analytics.ActionAnnotation;

import app.actions.ActionItem;

import app.home.ComponentHolder;

import app.glide.AppIconLoader;

import app.log.Logger2;

import app.list.item.BaseItem;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.database.InstalledAppInfo;

import app.management.task.InstalledAppManager;

public class LatestAppInfoItem extends BaseItem<LatestAppInfoItem.ViewHolder> {
    @Inject Context mContext;

    private InstalledAppInfo mInfo;
    private boolean mIsWhite;
    private boolean mChecked;

    private LatestItemClickListener mOnClickListener;

    public LatestAppInfoItem(InstalledAppInfo info, String tag, LatestItemClickListener listener) {
        super(tag);

        mInfo = info;
        mOnClickListener = listener;

        mContext = ComponentHolder.Companion.getComponent().getContext();

        // The status is cached, so the checkbox visibility and the flag sent on click both come
        // from this one lookup.
        mIsWhite = InstalledAppManager.INSTANCE.isUninstallWhiteListApp(info.packageName);
    }

    public InstalledAppInfo getAppInfo() {
        return mInfo;
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Unlike AppInfoItem, this setter does not consult the white list; any rule about white-listed
     * apps is left to the caller.
     */
    public void setChecked(boolean Checked) {
        mChecked = Checked;
    }

    /**
     * 1. 보여주는 디자인을 나타낸다.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.list_item_app_latest_installed;
    }

    @Override
    public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    /**
     * 3. 아이템 뷰 홀더에 데이터를 바인딩하는 로직이다. 이미지를 세팅하거나 텍스트를 설정하는 등
     *    데이터에 따라 다른 동작을 수행할 수 있다.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        AppIconLoader.loadAppIconDrawable(mContext, mInfo.packageName, holder.imageViewAppIcon);

        try {
            holder.textViewAppName.setText(PackageUtils.getLabel(mContext, mInfo.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.textViewAppName.setText(mInfo.packageName);
            Logger2.exception(e);
        }
        
        // GONE removes the checkbox from the layout for white-listed apps. Their row can still be
        // clicked, and the listener receives the flag.
        holder.checkableImageView.setVisibility(mIsWhite ? View.GONE : View.VISIBLE);
        holder.checkableImageView.setChecked(mChecked);

        // A new listener is created on every bind, so a recycled body view always reports the item
        // and holder it was bound to last.
        holder.itemBody.setOnClickListener(new ItemBodyClickListener(this, holder));
    }

    /**
     * It is static, so it reaches the item only through the stored reference, which it uses to
     * read the item's private listener and flag.
     */
    static class ItemBodyClickListener implements View.OnClickListener {
        LatestAppInfoItem appInfoItem;
        ViewHolder holder;

        ItemBodyClickListener(LatestAppInfoItem appInfoItem, ViewHolder holder) {
            this.appInfoItem = appInfoItem;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The checkbox view is passed on so the receiver can update it directly without
            // another bind.
            appInfoItem.mOnClickListener.onItemClicked(appInfoItem, appInfoItem.mIsWhite, holder.checkableImageView);
        }
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.image_view_icon) ImageView imageViewAppIcon; // 앱 아이콘
        @BindView(R.id.text_view_content) TextView textViewAppName; // 앱 이름

        @BindView(R.id.item_body) View itemBody;
        @BindView(R.id.check_box) CheckableImageView checkableImageView;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An empty marker type that carries ActionAnnotation and extends ActionItem, and it adds no
     * behaviour of its own.
     */
    @ActionAnnotation
    public class LatestAppInfoItemTag extends ActionItem {

    }
}
