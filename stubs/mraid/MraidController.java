// Stand-in for an ad SDK's MRAID controller (the SDK is not served on Maven Central).
package mraid;

public class MraidController {
    /** The SDK's MRAID web view is absent, so there is no page to send the event to. */
    public static void dispatchEvent(MraidController controller) {
    }
}
