// Stand-in for the Moloco SDK's user-id source interface, which is not served.
package com.moloco.sdk.internal.services.usertracker;

public interface UserIdProvider {
    String generateId();
}
