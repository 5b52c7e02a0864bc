package com.dorvira.alyac.event.type;

import java.util.Locale;

/**
 * Posted when the cloud scan returns an error code: -1xx are communication errors, -2xx licence
 * errors, -3xx scan errors; any other code is ETC.
 */
public class BitCloudErrorEvent {
    public enum ErrorType {
        NETWORK,
        LICENSE,
        SCAN,
        ETC
    }

    public final int resultCode;
    public final ErrorType type;
    /** The analytics name of the error, e.g. BitCloud_Error_-102. */
    public final String errorString;

    public BitCloudErrorEvent(int resultCode) {
        this.resultCode = resultCode;
        if (resultCode <= -100 && resultCode > -200) {
            this.type = ErrorType.NETWORK;
        } else if (resultCode <= -200 && resultCode > -300) {
            this.type = ErrorType.LICENSE;
        } else if (resultCode <= -300 && resultCode > -400) {
            this.type = ErrorType.SCAN;
        } else {
            this.type = ErrorType.ETC;
        }
        this.errorString = String.format(Locale.ENGLISH, "BitCloud_Error_%d", resultCode);
    }

    public ErrorType getType() {
        return this.type;
    }

    public String getErrorString() {
        return this.errorString;
    }
}
