/*
 * Parses one subscription offer from a JSON object into fields: a base plan id, an optional offer
 * id, an offer token, pricing phases, an optional installment plan and a list of tags. Required
 * keys are read with getters that throw JSONException when they are absent. Other keys fall back
 * to an empty string, null or an empty list. Nested values are handed whole to the RegionFeatures
 * and InstallmentPlanDetails constructors.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionOfferDetails {
    public final String basePlanId;
    public final String offerId;
    public final String offerIdToken;
    public final RegionFeatures pricingPhases;
    public final InstallmentPlanDetails installmentPlanDetails;
    public final ArrayList offerTags;

    public SubscriptionOfferDetails(JSONObject productJson) throws JSONException {
        // optString yields a string even when basePlanId is missing, so getBasePlanId does not
        // return null.
        this.basePlanId = productJson.optString("basePlanId");
        String optString = productJson.optString("offerId");
        // An empty or missing offerId becomes null, so callers test for null rather than for an
        // empty string.
        this.offerId = true == optString.isEmpty() ? null : optString;
        // getString throws JSONException when offerIdToken is missing, and that failure aborts the
        // whole constructor.
        this.offerIdToken = productJson.getString("offerIdToken");
        // getJSONArray throws when pricingPhases is missing or is not an array.
        this.pricingPhases = new RegionFeatures(productJson.getJSONArray("pricingPhases"));
        JSONObject optJSONObject = productJson.optJSONObject("installmentPlanDetails");
        // Null when the key is absent or its value is not a JSON object.
        this.installmentPlanDetails = optJSONObject != null ? new InstallmentPlanDetails(optJSONObject) : null;
        JSONObject optJSONObject2 = productJson.optJSONObject("transitionPlanDetails");
        // Inside transitionPlanDetails only productId is required: getString throws JSONException
        // when it is missing, while the opt reads that follow never throw.
        if (optJSONObject2 != null) {
            optJSONObject2.getString("productId");
            optJSONObject2.optString("title");
            optJSONObject2.optString("name");
            optJSONObject2.optString("description");
            optJSONObject2.optString("basePlanId");
            JSONObject optJSONObject3 = optJSONObject2.optJSONObject("pricingPhase");
            if (optJSONObject3 != null) {
                optJSONObject3.optString("billingPeriod");
                optJSONObject3.optString("priceCurrencyCode");
                optJSONObject3.optString("formattedPrice");
                optJSONObject3.optLong("priceAmountMicros");
                optJSONObject3.optInt("recurrenceMode");
                optJSONObject3.optInt("billingCycleCount");
            }
        }
        // Starts empty, so a missing offerTags key gives an empty list rather than null; the tags
        // keep their array order.
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = productJson.optJSONArray("offerTags");
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.getString(i));
            }
        }
        this.offerTags = arrayList;
    }

    @NonNull
    public final String getBasePlanId() {
        return this.basePlanId;
    }

    @Nullable
    public final InstallmentPlanDetails getInstallmentPlanDetails() {
        return this.installmentPlanDetails;
    }

    @Nullable
    public final String getOfferId() {
        return this.offerId;
    }

    @NonNull
    public final List<String> getOfferTags() {
        // Returns the internal list itself, so any change a caller makes to it shows in this
        // object.
        return this.offerTags;
    }

    @NonNull
    public final String getOfferToken() {
        return this.offerIdToken;
    }

    @NonNull
    public final RegionFeatures getPricingPhases() {
        return this.pricingPhases;
    }
}
