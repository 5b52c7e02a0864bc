// Stand-in for the Eltetec offerwall SDK (not served by Maven): its premium offer detail screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.premium;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecPremiumDetailActivity extends UnavailableScreen {
    public EltetecPremiumDetailActivity() {
        super("Offer details are not available.");
    }
}
