package ad;

public interface AdLoaderListener {
    void onLoadSuccess();
    void onLoadError();
    void onImpression();
    void onClick();
    /**
     * The height is in density-independent pixels, not raw pixels.
     */
    void setLayoutHeight(int heightDp);
}
