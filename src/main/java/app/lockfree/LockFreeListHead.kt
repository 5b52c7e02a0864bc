/*
 * Sentinel head of a circular list of ListNode: an empty list has next pointing back at the head,
 * and traversal and validation stop on returning to it.
 */
package app.lockfree

internal open class LockFreeListHead : ListNode() {
    /**
     * Visits only nodes that are instances of T, following nextNode.
     */
    inline fun <reified T: ListNode?> forEach(block: (T) -> Unit) {
        var cur: ListNode = this.next as ListNode
        while (cur != this) {
            if (cur is T) {
                block(cur)
            }
            cur = cur.nextNode
        }
    }

    fun isEmpty(): Boolean {
        return this.next === this
    }

    /**
     * The head itself cannot be removed.
     */
    final override fun remove(): Boolean {
        throw UnsupportedOperationException()
    }

    final override fun describeRemove(): Nothing {
        throw UnsupportedOperationException()
    }

    internal fun validate() {
        var prev: ListNode = this
        var cur: ListNode = this.next as ListNode
        while (cur != this) {
            val next: ListNode = cur.nextNode
            cur.validateNode(prev, next)
            prev = cur
            cur = next
        }
        this.validateNode(prev, this.next as ListNode)
    }
}
