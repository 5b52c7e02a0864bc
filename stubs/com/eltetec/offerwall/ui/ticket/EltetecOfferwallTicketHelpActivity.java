// Stand-in for the Eltetec offerwall SDK (not served by Maven): its ticket help screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.ticket;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecOfferwallTicketHelpActivity extends UnavailableScreen {
    public EltetecOfferwallTicketHelpActivity() {
        super("Ticket help is not available.");
    }
}
