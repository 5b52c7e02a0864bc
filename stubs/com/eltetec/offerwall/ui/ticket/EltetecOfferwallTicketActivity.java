// Stand-in for the Eltetec offerwall SDK (not served by Maven): its ticket offerwall screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.ticket;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecOfferwallTicketActivity extends UnavailableScreen {
    public EltetecOfferwallTicketActivity() {
        super("The ticket offerwall is not available.");
    }
}
