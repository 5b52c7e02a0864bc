// Stand-in for the Moloco SDK's mediation details handed to initialization, which is not served.
package com.moloco.sdk.publisher;

public final class MediationInfo {
}
