package app.image.fetch

import kotlin.jvm.internal.Ref
import app.imageload.b_2
import app.imageload.h_2
import app.image.fetch.a_2
import x6.i
import x6.n_2

// Decodes the fetched result with the captured components, request and options.
internal suspend fun fetch(
    owner: a_2,
    fetchResult: Ref.ObjectRef<*>,
    components: Ref.ObjectRef<*>,
    request: i,
    mappedData: Any,
    options: Ref.ObjectRef<*>,
    eventListener: h_2,
): a_2.b_2 {
    // Reads each Ref's element when called; a different element type throws ClassCastException.
    return owner.decode(fetchResult.element as r6.n_2, components.element as b_2, request, mappedData,
        options.element as n_2, eventListener)
}
