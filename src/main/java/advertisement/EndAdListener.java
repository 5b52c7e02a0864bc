/*
 * Receives the end-ad outcome; adsEndingOnBackPressed means no end ad follows.
 */
package advertisement;

public interface EndAdListener {
    void endAdAfterFinish();

    void adsEndingOnBackPressed();
}
