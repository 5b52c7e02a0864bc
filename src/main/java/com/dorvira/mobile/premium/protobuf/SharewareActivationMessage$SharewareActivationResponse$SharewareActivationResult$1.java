/*
 * Implements the library's r lookup for the result enum by forwarding findValueByNumber to
 * valueOf, so an unknown number yields null instead of a constant.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.r;

final class SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult$1 implements r<SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult> {
    public final SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult findValueByNumber(int number) {
        return SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult.valueOf(number);
    }
}
