/*
 * Holds two lists, fetched product details and products that could not be fetched.
 */
package billing;

import androidx.annotation.NonNull;

import java.util.List;

public final class ProductDetailsResult {
    public final List productDetailsList;
    public final List unfetchedProductList;
    /**
     * Stores both lists as given without copying, so later changes to the caller's lists show
     * through the getters.
     */
    @NonNull
    public  static ProductDetailsResult create(@NonNull List<ProductDetails> productDetailsList,
                                               @NonNull List<UnfetchedProduct> unfetchedProductList) {
        return new ProductDetailsResult(productDetailsList, unfetchedProductList);
    }

    public ProductDetailsResult(final List productDetailsList, final List unfetchedProductList) {
        this.productDetailsList = productDetailsList;
        this.unfetchedProductList = unfetchedProductList;
    }
    /**
     * The field is a raw List, so this returns it unchecked as List<ProductDetails>; a wrong
     * element type surfaces only where an element is read.
     */
    @NonNull
    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }

    @NonNull
    public List<UnfetchedProduct> getUnfetchedProductList() {
        return unfetchedProductList;
    }
}
