// Stand-in for the Eltetec offerwall SDK (not served by Maven): its ticket terms screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui.ticket;

import com.eltetec.offerwall.ui.UnavailableScreen;

public class EltetecOfferwallTicketTermActivity extends UnavailableScreen {
    public EltetecOfferwallTicketTermActivity() {
        super("The ticket offerwall terms are not available.");
    }
}
