/*
 * Holds thread-context elements and the values saved for them in two parallel arrays of fixed
 * size. restore hands each value back to its element in reverse order of appending.
 */
package app.coroutine.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ContextSnapshot(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField var count = 0
    @JvmField val values = arrayOfNulls<Any>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    /**
     * Writes at slot count and then increments it, so appending more than size elements overflows
     * the arrays.
     */
    fun append(element: ThreadContextElement<*>, element_value:Any?) {
        values[count] = element_value
        @Suppress("UNCHECKED_CAST")
        elements[count++] = element as ThreadContextElement<Any?>
    }

    fun restore(restored_context: CoroutineContext) {
        // Walks every slot, not just the first count, and the !! throws on any empty slot. Callers
        // must therefore append exactly size elements before calling restore.
        for (index in elements.indices.reversed()) {
            val restore = elements[index]!!
            val value = values[index]
            restore.restoreThreadContext(restored_context, value)
        }
    }
}
