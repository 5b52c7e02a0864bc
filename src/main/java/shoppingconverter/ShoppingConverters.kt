package shoppingconverter

/**
 * Room type converters of the shopping database. Its entity holds only columns that Room stores
 * as they are, so it needs no conversion.
 */
object ShoppingConverters
