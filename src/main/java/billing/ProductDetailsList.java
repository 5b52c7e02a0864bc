/*
 * Holds the zzbw list taken from a ProductDetailsListBuilder and reads the product type of its
 * first entry.
 */
package billing;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.zzbw;

public final class ProductDetailsList {

    public ProductDetailsList(final ProductDetailsListBuilder builder) {
        productDetailsList = builder.productDetailsList;

    }

    @NonNull
    public static ProductDetailsListBuilder newBuilder() {
        return new ProductDetailsListBuilder();
    }

    public final zzbw getProductDetailsList() {
        return productDetailsList;
    }

    /**
     * Requires at least one entry whose first element is a ProductInfo; otherwise the cast throws
     * ClassCastException.
     */
    @NonNull
    public final String getFirstProductType() {
        return ((ProductInfo) productDetailsList.get(0)).getProductType();
    }

    public final zzbw productDetailsList;
}
