// Stand-in for the Moloco SDK's key-value data store interface (suspend functions as seen from Java), which is not served.
package com.moloco.sdk.internal.services;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataStoreService {
    Object saveString(String key, String value, Continuation<? super Unit> continuation);

    Object readString(String key, Continuation<? super String> continuation);

    Object remove(String key, Continuation<? super Unit> continuation);
}
