/*
 * Read access to the response's result, with hasResult telling whether it was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface SharewareActivationMessage$SharewareActivationResponseOrBuilder {
    SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult getResult();

    boolean hasResult();
}
