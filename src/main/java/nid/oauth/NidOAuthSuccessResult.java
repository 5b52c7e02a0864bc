/*
 * A success result holding the call's payload, untyped and possibly null.
 */
package nid.oauth;

public final class NidOAuthSuccessResult implements NidOAuthResult {
    public final Object data;

    public NidOAuthSuccessResult(Object obj) {
        this.data = obj;
    }

    public final Object getData() {
        return this.data;
    }
}
