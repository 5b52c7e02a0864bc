package app.product;

/**
 * The two ad-free products sold through Google Play. productId is the product id the Play Console
 * and the purchase server know them by.
 */
public enum ProductSku {
    AdFree("ad_free", "inapp"),
    AdFreeAlyac("ad_free_alyac", "inapp");

    private final String productId;
    /** The Play product type the product is queried and bought under. */
    private final String type;

    ProductSku(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public final String getProductId() {
        return this.productId;
    }
}
