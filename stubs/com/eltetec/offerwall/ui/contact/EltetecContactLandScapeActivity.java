// Stand-in for the Eltetec offerwall SDK (not served by Maven): its landscape contact screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.contact;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecContactLandScapeActivity extends UnavailableScreen {
    public EltetecContactLandScapeActivity() {
        super("Offerwall support is not available.");
    }
}
