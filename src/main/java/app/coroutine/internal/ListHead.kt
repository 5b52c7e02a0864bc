/*
 * Sentinel head of a circular LockFreeNode list. forEach follows the next links until it comes
 * back around to the head.
 */
package app.coroutine.internal

internal open class ListHead : LockFreeNode() {
    fun forEach(action: (LockFreeNode) -> Unit) {
        var cur = next as LockFreeNode
        while (cur != this) {
            action(cur)
            cur = cur.nextNode
        }
    }

    override fun isRemoved(): Boolean = false
    final override fun remove(): Nothing = error("head cannot be removed")
}
