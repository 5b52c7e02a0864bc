/*
 * Lists activation kinds with fixed wire numbers 0 to 7; forNumber turns a number back into a
 * constant, and the value map and verifier classes both rely on it to recognise stored numbers.
 */
package app.activation;

import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum ActivationType implements EnumLite {
    NOT_ACTIVATED(0),
    NORMAL_ACTIVATION(1),
    REGULAR_PER_MONTH(2),
    REGULAR_PER_YEAR(3),
    LICENSE_KEY(4),
    SHAREWARE(5),
    LICENSE_KEY_REGULAR_PER_MONTH(6),
    LICENSE_KEY_REGULAR_PER_YEAR(7);
    
    public static final int LICENSE_KEY_REGULAR_PER_MONTH_VALUE = 6;
    public static final int LICENSE_KEY_REGULAR_PER_YEAR_VALUE = 7;
    public static final int LICENSE_KEY_VALUE = 4;
    public static final int NORMAL_ACTIVATION_VALUE = 1;
    public static final int NOT_ACTIVATED_VALUE = 0;
    public static final int REGULAR_PER_MONTH_VALUE = 2;
    public static final int REGULAR_PER_YEAR_VALUE = 3;
    public static final int SHAREWARE_VALUE = 5;
    /**
     * Shared instance returned by internalGetValueMap; it passes each lookup to forNumber.
     */
    private static final EnumLiteMap<ActivationType> internalValueMap = new ActivationTypeValueMap();
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * Behaves exactly like forNumber, including returning null for unknown numbers.
     */
    @Deprecated
    public static ActivationType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Returns null for any number outside 0 to 7, for example 8 or -1;
     * ActivationInfo.getActivatedType turns that null into NOT_ACTIVATED, and
     * ActivationTypeVerifier treats it as out of range.
     */
    public static ActivationType forNumber(int value2) {
        if (value2 == 0) {
            return NOT_ACTIVATED;
        }
        if (value2 == 1) {
            return NORMAL_ACTIVATION;
        }
        if (value2 == 2) {
            return REGULAR_PER_MONTH;
        }
        if (value2 == 3) {
            return REGULAR_PER_YEAR;
        }
        if (value2 == 4) {
            return LICENSE_KEY;
        }
        if (value2 == 5) {
            return SHAREWARE;
        }
        if (value2 == 6) {
            return LICENSE_KEY_REGULAR_PER_MONTH;
        }
        if (value2 != 7) {
            return null;
        }
        return LICENSE_KEY_REGULAR_PER_YEAR;
    }

    public static EnumLiteMap<ActivationType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the single verifier instance, the same one ActivationInfo passes into its message
     * info.
     */
    public static EnumVerifier internalGetVerifier() {
        return ActivationTypeVerifier.INSTANCE;
    }

    private ActivationType(int value2) {
        this.value = value2;
    }
}
