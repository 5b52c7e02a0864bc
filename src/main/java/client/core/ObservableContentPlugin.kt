/*
 * Installs a request-pipeline hook that hands the rendered outgoing body, with its request
 * builder, to a handler before the request moves on. A null result keeps the body as rendered, and
 * a non-null result becomes the body that later phases see.
 */
package client.core

import io.ktor.util.pipeline.PipelinePhase

internal object ObservableContentPlugin : io.ktor.client.plugins.api.ClientHook<suspend (io.ktor.client.request.HttpRequestBuilder, io.ktor.http.content.OutgoingContent) -> io.ktor.http.content.OutgoingContent?> {

    override fun install(
        client: io.ktor.client.HttpClient,
        handler: suspend (io.ktor.client.request.HttpRequestBuilder, io.ktor.http.content.OutgoingContent) -> io.ktor.http.content.OutgoingContent?
    ) {
        // Each install call creates and inserts its own phase of this name.
        val phase = PipelinePhase("ObservableContent")
        // The handler runs right after Render; subjects other than OutgoingContent pass through unchanged.
        client.requestPipeline.insertPhaseAfter(io.ktor.client.request.HttpRequestPipeline.Phases.Render, phase)
        client.requestPipeline.intercept(phase) { subject ->
            if (subject !is io.ktor.http.content.OutgoingContent) return@intercept
            val new = handler(context, subject) ?: return@intercept
            proceedWith(new)
        }
    }
}
