/*
 * Models one row of the scanned network list, drawing a WifiNetworkInfo as its SSID, signal icon
 * and text, security text, protected and connected markers, favorite state, and an optional
 * 1-based position number. bindViewHolder fills every view on each call and attaches three click
 * listeners that are created once per item with the item itself. The static accessors expose the
 * info and the caller's WifiListItemClickListener to code outside the class.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.SolvingActionLauncher;
import au.WifiRssiDisplayLevel;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.WifiUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fr.FavoriteIconClickListener;
import fr.ItemBodyClickListener;
import fr.MoreMenuClickListener;
import fr.WifiListItemClickListener;

import java.util.List;

import ju.AppInfoAsyncTask;
import app.wifi.WifiNetworkInfo;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

import st.BlockTypeAction;

public class WifiListItem extends BaseItem<WifiListItem.ViewHolder> {
    private WifiNetworkInfo mInfo;
    private WifiListItemClickListener mWifiListItemClickListener;
    private boolean mIsShowListNumber;

    /**
     * Display helpers are kept per item and reused on each bind; each one turns the context plus
     * capabilities, info or rssi into the text or drawable that is shown.
     */
    private SolvingActionLauncher mAsWifiSecurityDisplayLevel = new SolvingActionLauncher();
    private BlockTypeAction mAsWifiSignalLevelIcon = new BlockTypeAction();
    private WifiRssiDisplayLevel mAsWifiRssiDisplayLevel = new WifiRssiDisplayLevel();

    private View.OnClickListener mOnClickItemBody = new ItemBodyClickListener(this);
    private View.OnClickListener mOnClickMoreMenu = new MoreMenuClickListener(this);
    private View.OnClickListener mOnClickFavoriteIcon = new FavoriteIconClickListener(this);

    /**
     * delimiter goes to BaseItem unchanged, isShowListNumber decides whether the number column is
     * visible, and listener is stored only for the static accessor.
     */
    public WifiListItem(WifiNetworkInfo info, String delimiter, boolean isShowListNumber, WifiListItemClickListener listener) {
        super(delimiter);
        mInfo = info;
        mIsShowListNumber = isShowListNumber;
        mWifiListItemClickListener = listener;
    }

    public static WifiNetworkInfo getInfo(WifiListItem wifiListItem) {
        return wifiListItem.mInfo;
    }

    public static WifiListItemClickListener getWifiListItemClickListener(WifiListItem wifiListItem) {
        return wifiListItem.mWifiListItemClickListener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        holder.ssidTextView.setText(mInfo.getSSID());
        holder.signalLevelIcon.setImageDrawable(mAsWifiSignalLevelIcon.get(context, mInfo));
        // Every visibility is set both ways because a recycled holder keeps whatever state the
        // previous row left.
        holder.protectedWifiIcon.setVisibility(WifiUtils.isProtectedWifi(mInfo.getCapabilities()) ? View.VISIBLE : View.GONE);
        holder.signalLevelTextView.setText(mAsWifiRssiDisplayLevel.get(context, mInfo.getRssi()));
        // Reads the favorite flag on WifiNetworkInfo, the same field that WifiFavoriteItem's sync
        // writes on matching scanned entries.
        holder.favoriteIcon.setChecked(mInfo.isFavorite());
        holder.securityLevelTextView.setText(mAsWifiSecurityDisplayLevel.get(context, mInfo.getCapabilities()));
        holder.numberTextView.setVisibility(mIsShowListNumber ? View.VISIBLE : View.GONE);

        // Position is zero-based, so the first row shows 1 and the fifth shows 5; when the number
        // is hidden, the old text is left in place.
        if (mIsShowListNumber) {
            holder.numberTextView.setText(String.valueOf(position + 1));
        }

        // The danger marker is hidden on every bind; nothing here ever shows it.
        holder.dangerIcon.setVisibility(View.GONE);

        // A row counts as connected when AppInfoAsyncTask.isConnectedWifi accepts its SSID and
        // BSSID together.
        holder.connectedIcon.setVisibility(AppInfoAsyncTask.isConnectedWifi(context, mInfo.getSSID(), mInfo.getBSSID()) ? View.VISIBLE : View.GONE);

        // Listeners are rebound each time so that a reused holder routes clicks to the item it now
        // shows.
        holder.itemBody.setOnClickListener(mOnClickItemBody);
        holder.moreMenu.setOnClickListener(mOnClickMoreMenu);
        holder.favoriteIcon.setOnClickListener(mOnClickFavoriteIcon);
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_wifi;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.text_view_number)
        TextView numberTextView;

        @BindView(R.id.text_view_wifi_ssid)
        TextView ssidTextView;

        @BindView(R.id.image_view_danger_icon)
        ImageView dangerIcon;

        @BindView(R.id.image_view_connected_icon)
        ImageView connectedIcon;

        @BindView(R.id.image_view_wifi_signal_level)
        ImageView signalLevelIcon;

        @BindView(R.id.image_view_protected_wifi_icon)
        ImageView protectedWifiIcon;

        @BindView(R.id.text_view_wifi_signal_level)
        TextView signalLevelTextView;

        @BindView(R.id.text_view_wifi_security_level)
        TextView securityLevelTextView;

        @BindView(R.id.image_view_favorite_icon)
        CheckableImageView favoriteIcon;

        @BindView(R.id.linear_layout_wifi_list_item)
        ViewGroup itemBody;

        @BindView(R.id.image_view_more_menu)
        ImageView moreMenu;

        public ViewHolder(View v, FlexibleAdapter adapter) {
            super(v, adapter);
            ButterKnife.bind(this, v);
        }
    }
}
