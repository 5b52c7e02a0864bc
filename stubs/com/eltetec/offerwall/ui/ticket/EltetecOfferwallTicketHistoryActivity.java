// Stand-in for the Eltetec offerwall SDK (not served by Maven): its ticket history screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.ticket;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecOfferwallTicketHistoryActivity extends UnavailableScreen {
    public EltetecOfferwallTicketHistoryActivity() {
        super("The ticket history is not available.");
    }
}
