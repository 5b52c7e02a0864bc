package xm0

/**
 * Growable buffer behind a primitive array; build() gives the array trimmed to the written length.
 */
internal abstract class PrimitiveArrayBuilder<Array> {
    internal abstract val position: Int

    internal abstract fun ensureCapacity(requiredCapacity: Int = position + 1)

    internal abstract fun build(): Array
}
