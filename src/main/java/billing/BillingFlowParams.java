/*
 * Holds the product details, offer token and subscription replacement params read from a
 * BillingFlowParamsBuilder; all three fields are final once built.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BillingFlowParams {

    public final ProductDetails productDetails;
    public final String offerToken;
    public final InternalGfpSdk subscriptionReplacementParams;

    /**
     * Reads the builder's fields once, so reassigning builder fields afterwards does not change
     * this object.
     */
    public BillingFlowParams(final BillingFlowParamsBuilder builder) {

        productDetails = builder.productDetails;
        offerToken = builder.offerToken;
        subscriptionReplacementParams = builder.subscriptionReplacementParams;
    }

    @NonNull
    public static BillingFlowParamsBuilder newBuilder() {
        return new BillingFlowParamsBuilder();
    }

    @Nullable
    public InternalGfpSdk getSubscriptionProductReplacementParams() {
        return subscriptionReplacementParams;
    }

    @NonNull
    public final ProductDetails getProductDetails() {
        return productDetails;
    }

    @Nullable
    public final String getOfferToken() {
        return offerToken;
    }
}
