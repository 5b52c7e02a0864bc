package autofit.text;

/**
 * Callback for text size changes.
 */
public interface AutofitTextSizeListener {

    /**
     * Called when the text size changes.
     * @param oldTextSize Old Text size.
     * @param newTextSize New Text size.
     */
    public void onTextSizeChange(float oldTextSize, float newTextSize);
}
