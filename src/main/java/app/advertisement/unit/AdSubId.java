package app.advertisement.unit;

import org.jetbrains.annotations.NotNull;

/**
 * The sub id each screen sends with its product requests, so their results are counted apart.
 * Both use the recommendation API account.
 */
public enum AdSubId {
    SUB_ID_ALYAC_SCAN("alyac_scan"),
    SUB_ID_ALYAC_MEMORY("alyac_memory");

    @NotNull
    private final String id;

    AdSubId(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public boolean isRecoApiAccount() {
        return true;
    }
}
