/*
 * Pairs a converted InAppMessage with the event string that triggered it. Both values are fixed
 * when the object is constructed.
 */
package app.inappmessage.convert;

public class TriggeredMessage {
    public final InAppMessage inAppMessage;
    public final String triggeringEvent;

    public TriggeredMessage(InAppMessage message, String event) {
        inAppMessage = message;
        triggeringEvent = event;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public String getTriggeringEvent() {
        return triggeringEvent;
    }
}
