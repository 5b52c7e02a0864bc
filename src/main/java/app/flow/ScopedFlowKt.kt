/*
 * Builds flows whose block runs inside a new coroutine scope bound to the collecting coroutine's
 * continuation, so coroutines launched in the block belong to that scope.
 */
package app.flow

import app.coroutine.startUndispatchedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs the block undispatched in a scope coroutine that completes the caller's continuation
internal suspend fun <R> flowScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = FlowScopeCoroutine(continuation.context, continuation)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

fun <T> scopedFlow(block: suspend CoroutineScope.(FlowCollector<T>) -> Unit): Flow<T> =
    object : Flow<T> {
        // Each collect call creates a new scope and runs the block again for that collector.
        override suspend fun collect(collector: FlowCollector<T>) {
            flowScope { block(collector) }
        }

    }
