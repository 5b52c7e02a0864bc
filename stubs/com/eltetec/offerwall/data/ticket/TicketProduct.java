// Stand-in for the Eltetec offerwall SDK (not served by Maven): a product that tickets can be exchanged for, as the ticket screens list it.
package com.eltetec.offerwall.data.ticket;

import java.io.Serializable;

public class TicketProduct implements Serializable {
    private final String name;
    private final String imageUrl;
    private final int price;
    private final boolean moreItem;

    public TicketProduct(String name, String imageUrl, int price, boolean moreItem) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
        this.moreItem = moreItem;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The price in tickets. */
    public int getPrice() {
        return price;
    }

    /** The "more" cell that opens the full exchange list, not a product. */
    public boolean isMoreItem() {
        return moreItem;
    }
}
