// Stand-in for the Eltetec offerwall SDK (not served by Maven): its product detail screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.ticket;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecOfferwallTicketExchangeDetailActivity extends UnavailableScreen {
    public EltetecOfferwallTicketExchangeDetailActivity() {
        super("Product details are not available.");
    }
}
