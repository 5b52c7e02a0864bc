/*
 * Installs a client hook that passes each received response to a handler in the After phase of the
 * receive pipeline, and a null result leaves the response as received.
 */
package client.core

object ReceiveInterceptorPlugin : io.ktor.client.plugins.api.ClientHook<suspend (io.ktor.client.statement.HttpResponse) -> io.ktor.client.statement.HttpResponse?> {

    override fun install(
        client: io.ktor.client.HttpClient,
        handler: suspend (io.ktor.client.statement.HttpResponse) -> io.ktor.client.statement.HttpResponse?
    ) {
        // A non-null result from the handler replaces the received response.
        client.receivePipeline.intercept(io.ktor.client.statement.HttpReceivePipeline.Phases.After) { response ->
            val newResponse = handler(response) ?: return@intercept
            // Interceptors after this one then get the replacement.
            proceedWith(newResponse)
        }
    }
}
