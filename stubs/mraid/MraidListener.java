// Stand-in for an ad SDK's MRAID event listener (the SDK is not served on Maven Central).
package mraid;

public interface MraidListener {
    void onEvent();
}
