/*
 * A growable ULong buffer that treats the initial array as already written. It appends past that
 * data and doubles storage as needed, and build returns only the written prefix.
 */
package xm0

@ExperimentalUnsignedTypes
internal class ULongArrayBuilder(bufferWithData: ULongArray) : PrimitiveArrayBuilder<ULongArray>() {
    private var storage = bufferWithData
    private var written = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    internal fun append(value: ULong) {
        ensureCapacity()
        storage[written++] = value
    }

    override fun build(): ULongArray = storage.copyOf(position)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            // Example: a storage size of 10 with a requirement of 11 grows to 20.
            storage = storage.copyOf(requiredCapacity.coerceAtLeast(this.storage.size * 2))
        }
    }

    override val position: Int get() = written
}
