// Stand-in for the Eltetec offerwall SDK (not served by Maven): its ticket exchange screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.ticket;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecOfferwallTicketExchangeActivity extends UnavailableScreen {
    public EltetecOfferwallTicketExchangeActivity() {
        super("Ticket exchange is not available.");
    }
}
