// Stand-in for the Eltetec offerwall SDK (not served by Maven): what the offerwall server tells about an offer list besides the offers: right-to-left layout, the reward unit and the user's new tickets.
package com.eltetec.offerwall.model.view;

import java.io.Serializable;

public class OfferInfo implements Serializable {
    private boolean rtl;
    private String currencyUnit = "";
    private int ticketCount;

    public boolean isRtl() {
        return rtl;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public int getTicketCount() {
        return ticketCount;
    }
}
