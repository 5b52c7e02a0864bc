package app.util.sequence

/**
 * A sequence of an initial value and each next value computed from the previous one; a null ends it.
 */
internal class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    fun initialValue(): T? = getInitialValue()

    fun nextValue(item: T): T? = getNextValue(item)

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
