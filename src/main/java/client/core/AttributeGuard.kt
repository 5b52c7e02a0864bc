package client.core

import client.core.e_2

// Never replaces the content; fails when the request carries the attribute keyed by e_2.a.
internal val attributeGuard: suspend (io.ktor.client.request.HttpRequestBuilder, io.ktor.http.content.OutgoingContent) -> io.ktor.http.content.OutgoingContent? = { request, _ ->
    if (request.attributes.getOrNull(e_2.a) != null) {
        // The exception carries no message, so only its type signals the attribute.
        throw ClassCastException()
    }
    null
}
