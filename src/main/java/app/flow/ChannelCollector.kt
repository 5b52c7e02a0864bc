package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted value into the producer's channel, suspending while the channel is full.
 */
class ChannelCollector<T>(
    @JvmField val channelProvider: ProducerScope<Any>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // null cannot be sent through the channel, so it travels as the NULL marker
        channelProvider.channel.send(value ?: NULL)
    }
}
