/*
 * Guava Function that turns each stored favorite network into a list row whose id is the network's
 * BSSID, for use with Lists.transform.
 */
package app.wifi.ui;

import com.google.common.base.Function;

import app.wifi2.FavoriteWifiModel;

public final class FavoriteItemMapper implements Function {
    public FavoriteItemMapper() {}

    @Override
    public Object apply(Object o) {
        return apply((FavoriteWifiModel) o);
    }

    public FavoriteNetworkItem apply(FavoriteWifiModel info) {
        return new FavoriteNetworkItem(info, info.bssid);
    }
}
