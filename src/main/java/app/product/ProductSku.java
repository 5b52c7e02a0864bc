package app.product;

/**
 * The two ad-free products sold through Google Play. productId is the product id the Play Console
 * and the purchase server know them by.
 */
public enum ProductSku {
    AdFree("ad_free"),
    AdFreeAlyac("ad_free_alyac");

    private final String productId;

    ProductSku(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return this.productId;
    }
}
