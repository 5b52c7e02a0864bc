// Stand-in for the vendor connect SDK's payload formatter (vendor.connect.sdk.core.push), which Maven Central doesn't serve.
package vendor.connect.sdk.core.push;

import org.json.JSONObject;

public final class PayloadFormatter {
    private PayloadFormatter() {
    }

    /** The destination as JSON text; "" when there is none. */
    public static String format(JSONObject destination) {
        return destination == null ? "" : destination.toString();
    }
}
