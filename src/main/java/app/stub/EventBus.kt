/*
 * Dispatches values to handlers grouped by Marker. subscribe lazily creates a lock-free linked
 * list for a marker and appends a Subscription node; disposing that node removes it. unsubscribe
 * removes nodes by handler equality. raise walks the list, calls every handler with the argument,
 * and collects failures so that one throwing handler does not stop the rest.
 */
package app.stub

import kotlinx.coroutines.DisposableHandle
import app.lockfree.ListNode
import app.lockfree.LockFreeListHead
import app.util.CopyOnWriteMap

class EventBus {

    /**
     * Entries are created on first subscribe and never removed here, so a marker keeps its empty
     * list after its last handler leaves.
     */
    private val subscriptions = CopyOnWriteMap<Marker, LockFreeListHead>()

    fun <T> raise(definition: Marker, argument: T) {
        // Every handler is called; failures are collected and rethrown at the end.
        var exception: Throwable? = null

        subscriptions[definition]?.let { head ->

            var node: ListNode = head.next as ListNode

            // The list is circular: traversal starts after the head and stops on returning to it,
            // skipping any node that is not a Subscription.
            while (node != head) {
                (node as? Subscription<*>)?.let {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (it.handler as (T) -> Unit).invoke(argument)
                    } catch (e: Throwable) {
                        // The first failure is rethrown and later ones are attached as suppressed.
                        // If handlers 2 and 4 throw, handler 5 still runs, and 2's exception is
                        // thrown with 4's inside.
                        val current = exception
                        if (current != null) {
                            current.addSuppressed(e)
                        } else {
                            exception = e
                        }
                    }
                }

                node = node.nextNode
            }
        }

        exception?.let { throw it }
    }

    /**
     * Subscribing the same handler twice adds two nodes, so it is called twice per raise.
     */
    fun <T> subscribe(definition: Marker, handler: (T) -> Unit): DisposableHandle {
        val subscription = Subscription(handler)

        subscriptions
            .computeIfAbsent(definition) { LockFreeListHead() }
            .addLast(subscription)

        return subscription
    }

    fun <T> unsubscribe(definition: Marker, handler: (T) -> Unit) {
        subscriptions[definition]?.let { head ->

            var node: ListNode = head.next as ListNode

            while (node != head) {
                (node as? Subscription<*>)?.let {
                    // Uses the handler's equals, and every matching node is removed, not just the
                    // first.
                    if (it.handler == handler) {
                        it.remove()
                    }
                }

                node = node.nextNode
            }
        }
    }

    private class Subscription<T>(val handler: (T) -> Unit) : ListNode(), DisposableHandle {

        override fun dispose() {
            remove()
        }
    }

}
