/*
 * Converts JsonLiteral values to and from a format through one shared instance, whose descriptor
 * is a primitive descriptor named kotlinx.serialization.json.JsonLiteral. Decoding reads a whole
 * JSON element and accepts only a JsonLiteral. Encoding picks the first form the content fits, in
 * this order: string if quoted, then the inline descriptor, long, unsigned long, double, strict
 * boolean, and finally plain string.
 */
package app.json2;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.UStringsKt;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

import app.json2.o;

import zk0.j0_2;

import app.json.reader.d0;

public final class JsonLiteralSerializer implements KSerializer {

    @NotNull
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();

    @Override
    @NotNull
    public JsonLiteral deserialize(@NotNull Decoder decoder) {

        JsonElement element = o.asJsonDecoder(decoder).decodeJsonElement();

        // Any other element, for example an object or array, is rejected by throwing what
        // d0.JsonDecodingException returns, with a message naming the element's Kotlin class.
        if (!(element instanceof JsonLiteral)) {

            throw d0.JsonDecodingException(-1,
                    "Unexpected JSON element, expected JsonLiteral, had " +
                            Reflection.getOrCreateKotlinClass(element.getClass()), element.toString());
        }

        return (JsonLiteral) element;
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return JsonLiteralSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped KSerializer signature. A value that is not a JsonLiteral fails
        // the cast with ClassCastException.
        serialize(encoder, (JsonLiteral) value);
    }

    public void serialize(@NotNull Encoder encoder, @NotNull JsonLiteral value) {

        o._access$verify(encoder);

        // Quoted literals always go out as strings, even when they look numeric, so quoted "42"
        // stays a string.
        if (value.isString()) {
            encoder.encodeString(value.getContent());
            return;
        }

        // With an inline descriptor the content is written as a string through the inline encoder,
        // and the number and boolean checks are skipped.
        if (value.getCoerceToInlineType$kotlinx_serialization_json() != null) {
            encoder.encodeInline(value.getCoerceToInlineType$kotlinx_serialization_json()).encodeString(value.getContent());
            return;
        }

        // Long is tried before unsigned long, so "5" is written as a long. Only values above
        // Long.MAX_VALUE, such as 18446744073709551615, reach the unsigned branch.
        Number longNumber = StringsKt.toLongOrNull(value.getContent());

        if (longNumber != null) {
            encoder.encodeLong(longNumber.longValue());
            return;
        }

        j0_2 unsigned = UStringsKt.toULongOrNull(value.getContent());

        if (unsigned != null) {
            // The unboxed long carries the raw unsigned bits. It is written through an inline
            // encoder for the descriptor of the serializer um0.a_2 returns for j0_2.
            long unboxed = unsigned.unbox_impl();

            encoder.encodeInline(um0.a_2.serializer(j0_2.Companion).getDescriptor())
                    .encodeLong(unboxed);

            return;
        }

        // Integers are caught earlier, so only text such as "1.5" or "1e3" arrives here.
        Number doubleNumber = StringsKt.toDoubleOrNull(value.getContent());

        if (doubleNumber != null) {
            encoder.encodeDouble(doubleNumber.doubleValue());
            return;
        }

        // Strict parsing accepts only "true" or "false" exactly, so "True" falls through to the
        // string case.
        Boolean booleanValue = StringsKt.toBooleanStrictOrNull(value.getContent());

        if (booleanValue != null) {
            encoder.encodeBoolean(booleanValue);

            return;
        }

        encoder.encodeString(value.getContent());
    }

    public static final SerialDescriptor descriptor = vm0.u.PrimitiveSerialDescriptor(
            "kotlinx.serialization.json.JsonLiteral", vm0.o.INSTANCE);
}
