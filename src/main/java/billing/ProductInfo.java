/*
 * Holds a product id and product type read once from a ProductInfoBuilder.
 */
package billing;

import androidx.annotation.NonNull;

public final class ProductInfo {

    /**
     * Both values are read at construction, so later builder changes do not reach this object.
     */
    public ProductInfo(final ProductInfoBuilder builder) {
        productId = builder.productId;
        productType = builder.productType;

    }

    @NonNull
    public static ProductInfoBuilder newBuilder() {
        return new ProductInfoBuilder();
    }

    @NonNull
    public final String getProductId() {
        return productId;
    }

    @NonNull
    public final String getProductType() {
        return productType;
    }

    public final String productId;
    public final String productType;
}
