package client.core

import hj0.j

internal object ObservableContentPlugin : qi0.a_2<suspend (si0.f_2, zi0.c_2) -> zi0.c_2?> {

    override fun install(
        client: ji0.a_2,
        handler: suspend (si0.f_2, zi0.c_2) -> zi0.c_2?
    ) {
        val phase = j("ObservableContent")
        // The handler runs right after Render; subjects other than zi0.c_2 pass through unchanged.
        client.requestPipeline.insertPhaseAfter(si0.i.Phases.Render, phase)
        client.requestPipeline.intercept(phase) { subject ->
            if (subject !is zi0.c_2) return@intercept
            val new = handler(context, subject) ?: return@intercept
            proceedWith(new)
        }
    }
}
