// Stand-in for the Eltetec offerwall SDK (not served by Maven): told whether the user accepted the offerwall terms.
package com.eltetec.offerwall.common.dialog.alert;

public interface AbuseDialogCallback {
    void onAccept();

    void onReject();
}
