package ad;

public interface AdListener2 {
    void onLoadSuccess();
    void onLoadError();
    void onImpression();
    void onClick();
    /**
     * The height is in density-independent pixels, not raw pixels.
     */
    void setLayoutHeight(int heightDp);
}
