// Stand-in for the Mezzo (TargetPick) ad SDK banner view, com.mmc.man.view.AdManView: every request reports no ad.
package com.mmc.man.view;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mmc.man.data.AdData;

import app.ad2.AdEventListener;

public class AdManView extends RelativeLayout {
    private AdData data;
    private AdEventListener listener;

    public AdManView(Context context) {
        super(context);
    }

    public void setData(AdData data, AdEventListener listener) {
        this.data = data;
        this.listener = listener;
    }

    /** No ad server here: the listener hears "no ad" (404) on the given handler. */
    public void request(Handler handler) {
        final AdEventListener l = listener;
        final String id = data != null ? data.getId() : "";
        if (l != null) {
            handler.post(() -> l.onAdFailCode(this, id, "banner", "404", "no ad"));
        }
    }

    public void addBannerView(ViewGroup parent) {
        if (getParent() == null) {
            parent.addView(this);
        }
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }

    public void checkViewability(int value, boolean mraid) {
    }

    public void destroyViewability() {
    }

    public void checkMraidScroll(boolean visible) {
    }

    public void destroyMraidScroll() {
    }
}
