package com.dorvira.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the in-app billing service reports it: the purchase JSON, its signature and the
 * values read from the JSON.
 */
public class PurchaseData {
    public final String itemType;
    public final String purchaseData;
    public final String signature;
    public final String orderId;
    public final String packageName;
    public final String sku;
    public final long purchaseTime;
    public final int purchaseState;
    public final String developerPayload;
    public final String token;

    public PurchaseData(String itemType, String purchaseData, String signature) throws JSONException {
        this.itemType = itemType;
        this.purchaseData = purchaseData;
        this.signature = signature;
        JSONObject json = new JSONObject(purchaseData);
        orderId = json.optString("orderId");
        packageName = json.optString("packageName");
        sku = json.optString("productId");
        purchaseTime = json.optLong("purchaseTime");
        purchaseState = json.optInt("purchaseState");
        developerPayload = json.optString("developerPayload");
        token = json.optString("token", json.optString("purchaseToken"));
    }
}
