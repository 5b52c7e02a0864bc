// Stand-in for the Eltetec offerwall SDK (not served by Maven): the mini offerwall's offer data: reads the offer list from its JSON, keeps it in the offerwall settings, and tells whether an offer's app is installed.
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.eltetec.offerwall.common.preference.OfferwallPreferences;
import com.eltetec.offerwall.model.offer.OfferItem;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class AdInfo {
    /** The code for a list without offers. */
    public static final int ERROR_NO_OFFERS = 1004;

    public interface OfferListCallback {
        void onLoaded(ArrayList<OfferItem> offers, boolean isForServer);

        void onError(int resultCode, String message);
    }

    public boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Stores the list as the cached mini offerwall list; false when it can't be written as JSON. */
    public boolean saveOfferList(Context context, ArrayList<OfferItem> offers) {
        try {
            JSONArray array = new JSONArray();
            for (OfferItem offer : offers) {
                array.put(offer.toJson());
            }
            OfferwallPreferences.getInstance().putString(context, "offerwall_mini_list", array.toString());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Reads a JSON array of offers; a list from the server is cached as it is read. */
    public void loadOfferList(Context context, String json, boolean isForServer, OfferListCallback callback) {
        ArrayList<OfferItem> offers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                offers.add(new OfferItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            callback.onError(1005, e.getMessage());
            return;
        }
        if (offers.isEmpty()) {
            callback.onError(ERROR_NO_OFFERS, null);
            return;
        }
        if (isForServer) {
            saveOfferList(context, offers);
        }
        callback.onLoaded(offers, isForServer);
    }
}
