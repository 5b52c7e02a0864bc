package app.flow

import app.lockfree.Symbol

/**
 * Stands for a null value where a channel can carry only non-null elements.
 */
@JvmField
internal val NULL = Symbol("NULL")
