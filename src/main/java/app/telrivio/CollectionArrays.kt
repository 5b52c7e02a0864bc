/*
 * Copies a collection's elements into an array, sizing it from size() but stopping only when the
 * iterator runs out. Each function fills slots in one loop, grows the array about 1.5x when the
 * iterator yields more than size() reported, and trims or null-marks the end when it yields fewer.
 * The one-argument form returns the shared emptyArray for empty input.
 */
package app.telrivio

import java.util.Arrays

@JvmField
val emptyArray: Array<Any?> = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return emptyArray
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return emptyArray
    }
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val next = i + 1
        result[i] = iterator.next()
        if (next >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // The collection yielded more elements than its size: grow by about 1.5x
            var newSize = (next * 3 + 1) ushr 1
            // For next = 10 the new size is 15; if next * 3 + 1 overflows Int, the result is no
            // larger than next, so the size is capped at 2147483645, and an error is thrown once
            // next has already reached that cap.
            if (newSize <= next) {
                newSize = 2147483645
                if (next >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size() reported: return a copy trimmed to the count actually
            // read.
            return Arrays.copyOf(result, next)
        }
        i = next
    }
}

fun toArray(collection: Collection<*>, a: Array<Any?>?): Array<Any?> {
    val array = a ?: throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // An empty collection leaves the caller's array untouched except that slot 0 is set to
            // null.
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (iterator.hasNext()) {
        // Reuse the given array when it is large enough, else allocate one of the same component type
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // The collection yielded more elements than its size: grow by about 1.5x
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    newSize = 2147483645
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // The caller's array is longer than the element count, so the slot right after
                    // the last element is set to null.
                    array[next] = null
                    return array
                }
                return Arrays.copyOf(result, next)
            }
            i = next
        }
    }
    if (array.size > 0) {
        array[0] = null
    }
    return array
}
