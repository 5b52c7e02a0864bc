/*
 * Callback with no arguments for a click on a companion ad slot.
 */
package ads.video;

public interface CompanionClickListener {
    void onCompanionAdClick();
}
