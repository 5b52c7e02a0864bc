package app.interceptor

object AfterRenderPlugin : qi0.a_2<suspend (si0.f_2, zi0.c_2) -> zi0.c_2> {
    override fun install(client: ji0.a_2, handler: suspend (si0.f_2, zi0.c_2) -> zi0.c_2) {
        val phase = hj0.j("AfterRender")
        // Runs the handler right after the render phase, on rendered content.
        client.requestPipeline.insertPhaseAfter(si0.i.Phases.render, phase)
        client.requestPipeline.intercept(phase) { content ->
            if (content !is zi0.c_2) return@intercept
            val result = handler.invoke(context, content)
            proceedWith(result)
        }
    }
}
