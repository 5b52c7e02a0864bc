// Stand-in for the InMobi SDK's shared coroutine scope holder (the SDK's internals aren't served apart from it).
package com.inmobi.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopes {
    val sharedScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
