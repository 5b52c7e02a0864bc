// Stand-in for the Moloco SDK's init error kind, which is not served; the stand-in SDK reports no typed errors.
package com.moloco.sdk.internal.services.init;

public enum InitErrorType {
}
