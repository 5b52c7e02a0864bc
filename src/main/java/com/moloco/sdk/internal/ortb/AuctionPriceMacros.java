/*
 * Rewrites a bid response so that each bid's markup, and its billing URL when present, have the
 * auction-price macro replaced by that bid's own price. Seats and bids are rebuilt as new objects
 * in the same order. The other bid fields are copied across unchanged.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.ortb.model.SeatBid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AuctionPriceMacros {

    @NotNull
    public static final Regex AUCTION_PRICE_PATTERN;

    @NotNull
    public static final BidResponse withAuctionPrices(@NotNull BidResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        List<SeatBid> seatBids = response.getSeatBid();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(seatBids, 10));
        Iterator<SeatBid> it = seatBids.iterator();
        while (it.hasNext()) {
            List<Bid> bids = ((SeatBid) it.next()).getBid();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bids, 10));
            for (Bid bid : bids) {
                float price = bid.getPrice();
                String impId = bid.getImpId();
                // For example, a price of 1.5f turns "w=${AUCTION_PRICE}" into "w=1.5" using
                // Float.toString formatting, and every occurrence is replaced.
                String adm = substituteAuctionPrice(bid.getAdm(), Float.valueOf(price));
                String burl = bid.getBurl();
                // A null burl stays null rather than being substituted.
                arrayList2.add(new Bid(adm, price, burl != null ? substituteAuctionPrice(burl, Float.valueOf(price)) : null, bid.getExt(), impId, bid.getCrid()));
            }
            arrayList.add(new SeatBid(arrayList2));
        }
        return new BidResponse(arrayList);
    }

    @NotNull
    public static final String substituteAuctionPrice(@NotNull String str, @Nullable Float f) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A null price replaces the macro with an empty string, so the macro is removed rather
        // than left in place.
        return AUCTION_PRICE_PATTERN.replace(str, f != null ? f.toString() : "");
    }

    static {
        AUCTION_PRICE_PATTERN = new Regex("\\$\\{AUCTION_PRICE\\}");
    }
}
