/*
 * Holds the one shared MessageConverterFactory that MessageConverterFactory.create returns.
 */
package app.inappmessage.convert;

public abstract class ConverterHolder {
    public static final MessageConverterFactory INSTANCE = new MessageConverterFactory();
}
