// Stand-in for the Eltetec offerwall SDK (not served by Maven): its offerwall screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui;

public class EltetecOfferwallActivity extends UnavailableScreen {
    public EltetecOfferwallActivity() {
        super("The offerwall is not available.");
    }
}
