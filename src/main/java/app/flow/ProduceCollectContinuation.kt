package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(InternalCoroutinesApi::class)
public class ProduceCollectContinuation(
    private val collector: FlowCollector<Any>,
    private val owner: ChannelFlow<Any>
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.produceImpl(scope)
        // emitAll consumes the channel, cancelling it when collection ends or fails.
        collector.emitAll(channel)
    }
}
