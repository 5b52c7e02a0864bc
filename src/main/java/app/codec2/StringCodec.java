/*
 * Declares a text-based serial format: encodeToString and decodeFromString convert values to and
 * from strings through kotlinx.serialization strategies, alongside the serializers module
 * inherited from SerialFormat.
 */
package app.codec2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerialFormat;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.modules.SerializersModule;

import org.jetbrains.annotations.NotNull;

public interface StringCodec extends SerialFormat {

    <T> T decodeFromString(@NotNull DeserializationStrategy deserializer, @NotNull String str);

    @Override // SerialFormat
    @NotNull
    SerializersModule getSerializersModule();

    @NotNull
    <T> String encodeToString(@NotNull SerializationStrategy serializer, T t);
}
