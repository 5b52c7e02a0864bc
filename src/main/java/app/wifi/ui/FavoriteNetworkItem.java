/*
 * Shows one saved favorite network as a FlexibleAdapter row with its SSID and a checkable star.
 * The row keeps its own favorite flag. FavoriteIconClickListener reads and flips that flag through
 * the static accessors, then calls syncFavorite, which copies the flag onto the matching
 * WifiNetworkInfo in the controller's scanned list. The star drawn on each bind comes from that
 * local flag, not from the store.
 */
package app.wifi.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.ExpandableViewHolderBase;
import app.list.item.BaseItem;
import app.wifi.WifiNetworkInfo;
import app.wifi.control.WifiController;
import app.wifi2.FavoriteWifiModel;

public class FavoriteNetworkItem extends BaseItem {
    private FavoriteWifiModel mInfo;
    /**
     * This is the source of the star's check state for this row; it is changed only through
     * setFavorite.
     */
    private boolean mIsFavorite;
    /**
     * A single listener is created per row and attached again on each bind, so a recycled holder
     * always acts on the row it currently shows.
     */
    private View.OnClickListener mOnClickFavoriteIcon = new FavoriteIconClickListener(this);

    public FavoriteNetworkItem(FavoriteWifiModel info, String id) {
        super(id);
        this.mInfo = info;
        // Starts as true because FavoriteItemMapper builds these rows from the saved favorites.
        this.mIsFavorite = true;
    }

    // Accessors used by the favorite icon click listener
    public static FavoriteWifiModel getInfo(FavoriteNetworkItem item) {
        return item.mInfo;
    }

    public static boolean isFavorite(FavoriteNetworkItem item) {
        return item.mIsFavorite;
    }

    public static void setFavorite(FavoriteNetworkItem item, boolean isFavourite) {
        item.mIsFavorite = isFavourite;
    }

    public static void syncFavorite(FavoriteNetworkItem item) {
        item.syncScannedWifiInfo();
    }

    /**
     * Walks the scanned list and updates only the first entry whose BSSID and SSID both equal this
     * favorite's. If no scanned entry matches, nothing changes.
     */
    private void syncScannedWifiInfo() {
        for (WifiNetworkInfo curWifiInfo : WifiController.INSTANCE.getScannedWifiList()) {
            if (curWifiInfo.getBSSID().equals(this.mInfo.bssid) && curWifiInfo.getSSID().equals(this.mInfo.ssid)) {
                curWifiInfo.setFavorite(this.mIsFavorite);
                return;
            }
        }
    }

    /**
     * Entry point from the adapter. It casts the holder to FavoriteViewHolder, the type
     * createViewHolder returns for this row.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List list) {
        bindViewHolder(dataSetUpdater, (FavoriteViewHolder) holder, position, list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_wifi_favorite;
    }

    /**
     * The star shows the row's flag as last set by a tap, so it stays unchecked after unfavoriting
     * until the row is rebuilt.
     */
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, FavoriteViewHolder favoriteViewHolder, int position, List<Object> list) {
        favoriteViewHolder.ssidText.setText(this.mInfo.ssid);
        boolean isFavorite = this.mIsFavorite;
        favoriteViewHolder.favoriteIcon.setChecked(isFavorite);
        favoriteViewHolder.favoriteIcon.setOnClickListener(this.mOnClickFavoriteIcon);
    }

    @Override
    public FavoriteViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new FavoriteViewHolder(view, adapter);
    }

    /**
     * An inner, non-static holder that looks up the SSID text view and the star icon once, from
     * list_item_wifi_favorite.
     */
    public class FavoriteViewHolder extends ExpandableViewHolderBase {
        public final CheckableImageView favoriteIcon;
        public final TextView ssidText;

        public FavoriteViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            this.ssidText = (TextView) itemView.findViewById(R.id.text_view_wifi_ssid);
            this.favoriteIcon = (CheckableImageView) itemView.findViewById(R.id.image_view_favorite_icon);
        }
    }
}
