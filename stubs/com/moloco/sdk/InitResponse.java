// Stand-in for the Moloco SDK's init response message, which is not served; the stand-in SDK never receives one.
package com.moloco.sdk;

public final class InitResponse {
}
