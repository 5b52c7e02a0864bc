// Stand-in for the Eltetec offerwall SDK (not served by Maven): its terms and permission screen; the offerwall server can't be reached, so it only says so.
package com.eltetec.offerwall.ui;

public class EltetecPermissionActivity extends UnavailableScreen {
    public EltetecPermissionActivity() {
        super("The offerwall terms are not available.");
    }
}
