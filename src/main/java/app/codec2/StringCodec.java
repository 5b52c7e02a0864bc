package app.codec2;

import org.jetbrains.annotations.NotNull;

/**
 * Text-based serial format: values are encoded to and decoded from strings through the given
 * serializers.
 */
public interface StringCodec extends SerialFormat {

    <T> T decodeFromString(@NotNull Deserializer deserializer, @NotNull String str);

    @Override // SerialFormat
    @NotNull
    app.serialmodules.SerializerModule getSerializersModule();

    @NotNull
    <T> String encodeToString(@NotNull Serializer serializer, T t);
}
