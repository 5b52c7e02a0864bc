package ad.mraid2;

import com.mmc.man.data.AdData;

public final class WebViewAdEventTask implements Runnable {

    public final int eventKind;
    public final MraidWebView owner;
    public final AdData adData;
    public final Object adObject;
    public final String eventType;
    public final String errorCode;
    public final String errorMessage;

    public WebViewAdEventTask(MraidWebView owner, AdData adData, Object adObject, String eventType,
                         String errorCode, String errorMessage, int eventKind) {
        this.eventKind = eventKind;
        this.owner = owner;
        this.adData = adData;
        this.adObject = adObject;
        this.eventType = eventType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Same fields as the other constructor with adData and adObject swapped; argument order picks
     * the overload, and both store the same values.
     */
    public WebViewAdEventTask(MraidWebView owner, Object adObject, AdData adData, String eventType,
                         String errorCode, String errorMessage, int eventKind) {
        this.eventKind = eventKind;
        this.owner = owner;
        this.adObject = adObject;
        this.adData = adData;
        this.eventType = eventType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // Kinds 0, 2 and 3 only re-post onto eventHandler, as kinds 5, 4 and 1, which then call
        // adListener. Any other value, including the 6 used by postEvent, ends in notifyEvent.
        switch (eventKind) {
            case 0: owner.postFail(adObject, adData, eventType, errorCode, errorMessage); break;
            case 1: owner.notifySuccess(adObject, adData, eventType, errorCode, errorMessage); break;
            case 2: owner.postEventWithData(adData, adObject, eventType, errorCode, errorMessage); break;
            case 3: owner.postSuccess(adObject, adData, eventType, errorCode, errorMessage); break;
            case 4: owner.notifyEventWithData(adData, adObject, eventType, errorCode, errorMessage); break;
            case 5: owner.notifyFail(adObject, adData, eventType, errorCode, errorMessage); break;
            default: owner.notifyEvent(adObject, adData, eventType, errorCode, errorMessage); break;
        }
    }
}
