/*
 * Result categories for an ad load, each with an integer code. toString returns only the code, so
 * ERROR prints "0".
 */
package ads.mediation2;

import androidx.annotation.NonNull;

/**
 * @hide
 */
public enum AdResultType {

    NORMAL(1), NO_FILL(2), TIMEOUT(3), ERROR(0);

    public final int code;

    AdResultType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
