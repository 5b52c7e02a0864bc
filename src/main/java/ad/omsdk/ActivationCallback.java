/*
 * Turns the activation request's result into a status code on the owner: code 1 with a non-empty
 * response posts 0, and any other code posts 1.
 */
package ad.omsdk;

import request.ActivationRequest;

public final class ActivationCallback {
    public final OmCommon owner;

    public ActivationCallback(OmCommon owner) {
        this.owner = owner;
    }

    public final void onResult(int resultCode, ActivationRequest request) {
        // Code 1 with a null or empty response posts nothing, so the owner's listener is not
        // started for that result.
        switch (resultCode) {
            case 1:
                // an empty response is ignored
                if (request.response != null && !"".equals(String.valueOf(request.response))) {
                    owner.sendMessage(0);
                }
                break;
            default:
                owner.sendMessage(1);
                break;
        }

    }
}
