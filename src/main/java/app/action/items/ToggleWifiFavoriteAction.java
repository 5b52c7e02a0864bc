/*
 * Suggestion action that adds or removes a Wi-Fi network from the favorites kept by
 * FavoriteNetworks, using the WifiNetworkInfo carried in the event. It flips the stored favorite
 * and the info object's own flag together, and shows a toast when a network is removed.
 * getCustomLabel picks an analytics label by list type.
 */
package app.action.items;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;
import app.toast.ToastUtils;
import wifi.FavoriteNetworks;
import app.ui.wifigrade.WifiListPresenter;
import app.wifi.WifiNetworkInfo;

@ActionAnnotation
public class ToggleWifiFavoriteAction extends SuggestionItem {

    public ToggleWifiFavoriteAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    public Context context;

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.params != null) {
            if (event.params.containsKey(ParamKey.WifiInfo)) {
                WifiNetworkInfo info = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);

                FavoriteNetworks.toggleFavoriteNetwork(info.getSSID(), info.getBSSID());
                // The info object's flag is flipped here so that the caller's object matches the
                // stored favorite state.
                info.setFavorite(!info.isFavorite());

                // The flag now holds the new state, so the toast appears only when the network was
                // just removed from favorites.
                if (!info.isFavorite()) {
                    ToastUtils.showToast(context, context.getString(R.string.wifi_favorite_disable_toast, info.getSSID()));
                }
            }
        }
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public String getCustomLabel(Event event, Annotation analyticsAnnotation) {
        // A label needs both a WifiListType under Type and a WifiInfo. A missing key, or a list
        // type other than the two handled, gives null.
        if (event.params.containsKey(ParamKey.Type)
                && event.params.get(ParamKey.Type) instanceof WifiListPresenter.WifiListType
                && event.params.containsKey(ParamKey.WifiInfo)) {
            WifiNetworkInfo info = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);

            switch ((WifiListPresenter.WifiListType) event.params.get(ParamKey.Type)) {
                case TOTAL_LIST:
                    return info.isFavorite() ? "WF_654_List_Fav_Del" : "WF_654_List_Fav_Add";
                case RECOMMEND_LIST:
                    return info.isFavorite() ? "WF_652_SM_Fav_Del" : "WF_652_SM_Fav_Add";
            }
        }

        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleWifiFavoriteNetwork;
    }
}
