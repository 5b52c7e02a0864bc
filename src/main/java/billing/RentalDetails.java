/*
 * Parses rental terms from a JSON object, where rentalPeriod is required and
 * rentalExpirationPeriod is optional.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class RentalDetails {
    public final String rentalExpirationPeriod;
    public final String rentalPeriod;

    public RentalDetails(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when the key is missing, so construction fails without
        // rentalPeriod.
        this.rentalPeriod = jsonObject.getString("rentalPeriod");
        String optString = jsonObject.optString("rentalExpirationPeriod");
        // optString gives an empty string for a missing key, and that is turned into null, so
        // absent and empty both read as null.
        this.rentalExpirationPeriod = true == optString.isEmpty() ? null : optString;
    }

    @Nullable
    public final String getRentalExpirationPeriod() {
        return this.rentalExpirationPeriod;
    }

    @NonNull
    public final String getRentalPeriod() {
        return this.rentalPeriod;
    }
}
