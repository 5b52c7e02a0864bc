/*
 * Adapter for the favorites screen. Its constructor maps every network that FavoriteNetworks
 * reports to a FavoriteNetworkItem and loads the result immediately.
 */
package app.wifi.ui;

import com.google.common.collect.Lists;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import wifi.FavoriteNetworks;

public class FavoriteNetworkListAdapter extends FlexibleAdapter {
    public FavoriteNetworkListAdapter() {
        super(Lists.newArrayList());
        updateDataSet(Lists.transform(FavoriteNetworks.getFavoriteNetworkInfo(), new FavoriteItemMapper()));
    }
}
