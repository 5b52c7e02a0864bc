// Stand-in for the Eltetec offerwall SDK (not served by Maven): tells the user how many tickets the offers brought.
package com.eltetec.offerwall.ui.ticket;

import android.app.AlertDialog;
import android.content.Context;

public class TicketDialog {
    private final AlertDialog dialog;

    public TicketDialog(Context context, int ticketCount) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("You have " + ticketCount + " new tickets.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
