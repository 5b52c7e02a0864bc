package converter;

/**
 * The date converters that Room and the image comparison DAO create (DateConverters can't be
 * instantiated).
 */
public final class DateConverter extends DateConverters {
}
