package app.flow

import app.coroutine.internal.ThreadContextUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collectors that can be used as they are; any other collector is wrapped with the emit context.
internal fun <T> FlowCollector<T>.withUndispatchedContextCollector(emitContext: CoroutineContext): FlowCollector<T> =
    when (this) {
        is UnwrappedCollector, is ForwardingCollector -> this
        else -> UndispatchedContextCollector(this, emitContext)
    }

/**
 * An existing ChannelFlow is returned unchanged, so repeated conversion never stacks wrappers.
 */
public fun <T> Flow<T>.asChannelFlow(): ChannelFlow<T> =
    this as? ChannelFlow<T>
        ?: WrappedChannelFlow(this)

// Starts the block in the given context without dispatching, restoring the thread context afterwards.
public suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    oldValue: Any = ThreadContextUtils.threadContextElements(context),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { cont ->
    val newValue = ThreadContextUtils.updateThreadContext(context, oldValue)
    try {
        // The block starts on the current thread; its result, or COROUTINE_SUSPENDED if it
        // suspends, is returned straight to the caller.
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(cont, context))
    } finally {
        // Runs whether the block returns, suspends or throws, so the caller's thread context is
        // never left changed.
        ThreadContextUtils.restoreThreadContext(context, newValue)
    }
}
