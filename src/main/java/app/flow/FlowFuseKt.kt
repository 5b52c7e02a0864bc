/*
 * Lets callers fuse a FusibleFlow while leaving out context, capacity and overflow policy.
 */
package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kotlin prefers a member over an extension, so this body calls FusibleFlow's own fuse and not
 * itself.
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> FusibleFlow<T>.fuse(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> = fuse(context, capacity, onBufferOverflow)
