package app.dispatch4;

import app.product.ProductSku;

public abstract class PurchaseEnumMapping {
    // Maps ProductSku ordinals to the branch indexes of a when expression.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per ProductSku constant. Constants not listed keep 0, which matches no branch.
        int[] mapping = new int[ProductSku.values().length];
        try {
            // If the constant is missing at runtime, its slot stays 0.
            mapping[ProductSku.AdFreeAlyac.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
