/*
 * Represents a JSON primitive as its string content plus a quoted flag, with an optional
 * descriptor that must be inline. The quoted flag is what isString reports. isString in turn
 * decides how toString renders the content, and it joins the content in equals and hashCode. The
 * serializer in this package reads the descriptor through the accessor below.
 */
package app.json2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.json.reader.n1;

/**
 * A JSON primitive that keeps its content as a string, either quoted or unquoted.
 */
public final class JsonLiteral extends JsonPrimitive {
    public final boolean quoted;

    /**
     * Null unless the caller supplied an inline descriptor, because the constructor rejects any
     * descriptor that is not inline.
     */
    @Nullable
    public final SerialDescriptor inlineDescriptor;

    /**
     * Creates a literal whose content is {@code body.toString()}.
     * A non-null [inlineDescriptor] must be an inline descriptor.
     */
    public JsonLiteral(@NotNull Object body, boolean quoted, @Nullable SerialDescriptor inlineDescriptor) {

        super(null);

        this.quoted = quoted;
        this.inlineDescriptor = inlineDescriptor;
        // Content is fixed here from the body's text, so an Integer 42 gives content "42".
        this.content = body.toString();

        // A null descriptor is always accepted. A non-null one that is not inline throws
        // IllegalArgumentException with "Failed requirement.".
        if (!(this.inlineDescriptor == null || this.inlineDescriptor.isInline())) {
            String message = "Failed requirement.";
            throw (new IllegalArgumentException(message.toString()));
        }
    }

    // Bit 4 of the mask selects the default (null) inline descriptor.
    public JsonLiteral(Object body, boolean quoted, SerialDescriptor inlineDescriptor, int mask, DefaultConstructorMarker marker) {
        // With mask 4 the given descriptor is dropped and null is passed on. With mask 0 it is
        // kept.
        this(body, quoted, (mask & 4) != 0 ? null : inlineDescriptor);
    }

    @Nullable
    public final SerialDescriptor getCoerceToInlineType$kotlinx_serialization_json() {
        return this.inlineDescriptor;
    }

    @Override
    @NotNull
    public String getContent() {
        return this.content;
    }

    @Override
    public int hashCode() {

        // Hash is 31 times the hash of the quoted flag plus the content hash, the same two values
        // that equals compares.
        int result = Boolean.hashCode(this.isString());
        result = 31 * result + this.getContent().hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {

        if (this == other) return true;
        else if (other == null || other.getClass() != JsonLiteral.class) return false;
        // Equal text with different quoting is unequal, so quoted "1" does not equal unquoted 1.
        if (this.isString() != ((JsonLiteral) other).isString()) return false;

        if (!Intrinsics.areEqual(this.getContent(), ((JsonLiteral) other).getContent())) return false;

        return true;
    }

    @Override
    @NotNull
    public String toString() {
        // Quoted literals are rendered through n1.printQuoted into a fresh builder. Unquoted
        // content such as true is returned unchanged.
        if (this.isString()) {

            StringBuilder stringBuilder = new StringBuilder();

            n1.printQuoted(stringBuilder, this.getContent());

            return stringBuilder.toString();
        }

        return this.getContent();
    }

    @Override
    public boolean isString() {
        return this.quoted;
    }

    @NotNull
    public final String content;
}
