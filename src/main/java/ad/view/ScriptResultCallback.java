/*
 * Adapts a raw ValueCallback to one of two static ScriptBridge handlers, chosen by the kind value
 * fixed at construction, and passes the owner along with the received value.
 */
package ad.view;

import android.webkit.ValueCallback;

final public class ScriptResultCallback implements ValueCallback {
    public final int kind;
    public final ScriptBridge owner;

    public ScriptResultCallback(ScriptBridge owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // A kind of 0 goes to the rendered handler, and every other kind goes to the viewable
        // handler.
        switch(kind) {
            case 0:
                // The value is cast to String, so a value of any other type throws
                // ClassCastException.
                ScriptBridge.invokeRenderedCallback(owner, (String)value);
                break;
            default:
                ScriptBridge.invokeViewableCallback(owner, (String)value);
        }

    }


}
