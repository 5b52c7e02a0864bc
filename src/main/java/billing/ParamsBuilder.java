/*
 * Holds a product id, offer token and billing mode, with newBuilder returning a GroupEventSender
 * whose billingMode starts at 0.
 */
package billing;

import androidx.annotation.NonNull;

public final class ParamsBuilder {
    public String productId;

    public String offerToken;

    public int billingMode;

    @NonNull
    public static GroupEventSender newBuilder() {
        GroupEventSender builder = new GroupEventSender();
        builder.billingMode = 0;
        return builder;
    }
}
