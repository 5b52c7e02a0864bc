// Stand-in for the Eltetec offerwall SDK (not served by Maven): told which offer of the list the user chose: to join it (attp) or to check its reward (comp).
package com.eltetec.offerwall.ui.list;

import com.eltetec.offerwall.model.offer.OfferItem;

public interface OfferClickListener {
    void onRequestAttp(OfferItem offerItem);

    void onRequestComp(OfferItem offerItem);
}
