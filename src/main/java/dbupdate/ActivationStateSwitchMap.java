/*
 * Table from RequestType ordinals to switch case numbers: ACTIVATED_INFORMATION maps to 1, every
 * other ordinal stays 0.
 */
package dbupdate;

import app.activation.RequestType;

public abstract class ActivationStateSwitchMap {
    public static final int[] $SwitchMap$activation$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$activation$RequestType[RequestType.ACTIVATED_INFORMATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
