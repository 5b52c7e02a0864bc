// Stand-in for the Eltetec offerwall SDK (not served by Maven): its contact screen; the SDK's support service can't be reached, so it only says so.
package com.eltetec.offerwall.ui.contact;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecContactActivity extends UnavailableScreen {
    public EltetecContactActivity() {
        super("Offerwall support is not available.");
    }
}
