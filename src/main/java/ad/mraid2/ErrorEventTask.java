package ad.mraid2;

import com.mmc.man.data.AdData;

/**
 * Holds one error report; run() hands it to owner.eventHandler as a callback instead of
 * calling the listener on the current thread.
 */
public final class ErrorEventTask implements Runnable {

    public final MraidWebView owner;
    public final Object adObject;
    public final AdData adData;
    public final String eventType;
    public final String errorCode;
    public final String errorMessage;

    public ErrorEventTask(MraidWebView owner, Object adObject, AdData adData, String eventType,
                          String errorCode, String errorMessage) {
        this.owner = owner;
        this.adObject = adObject;
        this.adData = adData;
        this.eventType = eventType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // Reports the error on the owner's event handler thread
    public final void reportError(Object adObject, AdData adData, String eventType, String errorCode, String errorMessage) {
        // A null adData is reported with an empty id, never null.
        owner.adListener.onAdErrorCode(adObject, adData != null ? adData.getId() : "", eventType, errorCode, errorMessage);
    }

    @Override
    public final void run() {
        // owner.eventHandler must be set before this task runs, or the post fails.
        owner.eventHandler.post(() -> reportError(adObject, adData, eventType, errorCode, errorMessage));
    }
}
