/*
 * Supplies MessageConverter objects as a javax.inject Provider. get and newInstance create a fresh
 * converter on every call, while create returns the shared factory held by ConverterHolder.
 */
package app.inappmessage.convert;

import javax.inject.Provider;

public final class MessageConverterFactory implements Provider<MessageConverter> {
    public static MessageConverterFactory create() {
        return ConverterHolder.INSTANCE;
    }

    public static MessageConverter newInstance() {
        return new MessageConverter();
    }

    @Override
    public MessageConverter get() {
        return newInstance();
    }
}
