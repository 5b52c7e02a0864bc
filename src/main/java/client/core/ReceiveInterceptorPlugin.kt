package client.core

object ReceiveInterceptorPlugin : qi0.a_2<suspend (ti0.c_2) -> ti0.c_2?> {

    override fun install(
        client: ji0.a_2,
        handler: suspend (ti0.c_2) -> ti0.c_2?
    ) {
        // A non-null result from the handler replaces the received response.
        client.receivePipeline.intercept(ti0.b_2.Phases.After) { response ->
            val newResponse = handler(response) ?: return@intercept
            // Later interceptors receive the replacement in place of the original response.
            proceedWith(newResponse)
        }
    }
}
