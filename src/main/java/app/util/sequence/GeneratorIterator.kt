/*
 * Pulls values lazily from GeneratorSequence: the first from initialValue(), then
 * nextValue(previous) until the first null. hasNext() fetches at most once per item, so calling it
 * repeatedly never skips values.
 */
package app.util.sequence

import java.util.NoSuchElementException

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {

    var nextItem: T? = null

    /**
     * -2 means not started, -1 means consumed, 0 means finished and 1 means an item is ready.
     */
    var nextState = -2

    fun advance() {
        nextItem =
            if (nextState == -2) {
                sequence.initialValue()
            } else {
                sequence.nextValue(nextItem!!)
            }
        nextState = if (nextItem == null) {
            0
        } else {
            1
        }
    }

    override fun hasNext(): Boolean {

        if (nextState < 0) {
            advance()
        }
        return nextState == 1
    }

    override fun next(): T {
        if (nextState < 0) {
            advance()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextItem as T
        nextState = -1
        return result
    }
}
