/*
 * Lists user categories. Each constant carries a fixed lowercase string returned by getValue, and
 * getEntries returns the ordered constants built once from values().
 */
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum UserType {
    USER_DEFAULT("user_default"),
    USER_B2B("user_b2b"),
    USER_GLOBAL("user_global"),
    USER_PURCHASE_INAPP("user_purchase_inapp"),
    USER_PURCHASE_SUBSCRIBE("user_purchase_subscribe"),
    USER_PURCHASE_AD_FREE("user_purchase_ad_free");

    private static final EnumEntries<UserType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    UserType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<UserType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
