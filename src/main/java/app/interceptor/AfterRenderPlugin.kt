/*
 * Adds a request-pipeline phase right after Render and runs the installed handler on each rendered
 * body there, sending the returned content on in place of the original.
 */
package app.interceptor

object AfterRenderPlugin : io.ktor.client.plugins.api.ClientHook<suspend (io.ktor.client.request.HttpRequestBuilder, io.ktor.http.content.OutgoingContent) -> io.ktor.http.content.OutgoingContent> {
    override fun install(client: io.ktor.client.HttpClient, handler: suspend (io.ktor.client.request.HttpRequestBuilder, io.ktor.http.content.OutgoingContent) -> io.ktor.http.content.OutgoingContent) {
        val phase = io.ktor.util.pipeline.PipelinePhase("AfterRender")
        client.requestPipeline.insertPhaseAfter(io.ktor.client.request.HttpRequestPipeline.Phases.Render, phase)
        client.requestPipeline.intercept(phase) { content ->
            if (content !is io.ktor.http.content.OutgoingContent) return@intercept
            val result = handler.invoke(context, content)
            proceedWith(result)
        }
    }
}
