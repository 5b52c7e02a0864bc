/*
 * Turns a string into a body. The constructor encodes the text once into bytes, using the charset
 * taken from the content type. bytes() and getContentLength() both serve that cached array, so the
 * reported length always matches the bytes returned.
 */
package app.multipart;

import java.nio.charset.Charset;

import lj0.i;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.Charsets;
import am0.p0_2;

import kotlin.jvm.internal.Intrinsics;
import app.telrivio.t;

import app.http2.g_2;
import app.http2.j;
import app.http2.o0;

/**
 * Body that is represented with a [text] and [contentType]
 */
public final class TextContent extends Content.BaseContent {
    public final g_2 contentType;
    public final String text;
    public final o0 status;
    public final byte[] bytes;

    /**
     * Constructor in the defaults style: bit 4 of i means status was omitted, so it becomes null.
     * For example, i = 4 drops the passed status, while i = 0 keeps it.
     */
    public TextContent(String text, g_2 contentType, o0 status, int i, t marker) {
        this(text, contentType, (i & 4) != 0 ? null : status);
    }

    @Override
    @NotNull
    public byte[] bytes() {
        return this.bytes;
    }

    @Override
    @NotNull
    public Long getContentLength() {
        // Counts encoded bytes, not characters; for example, "é" in UTF-8 gives 2.
        return (long) this.bytes.length;
    }

    @Override
    @NotNull
    public g_2 getContentType() {
        return this.contentType;
    }

    @Override
    @Nullable
    public o0 getStatus() {
        return this.status;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    @Override
    @NotNull
    public String toString() {
        g_2 type = this.contentType;
        String str = this.text;
        return "TextContent[" + type + "] \"" + p0_2.take(str, 30) + "\"";
    }

    public TextContent(@NotNull String text, @NotNull g_2 contentType, @Nullable o0 status) {
        super();
        Charset charset;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.text = text;
        this.contentType = contentType;
        this.status = status;
        charset = j.charset(getContentType());
        // Falls back to UTF-8 when no charset comes back for the content type.
        this.bytes = i.toByteArray(text, charset == null ? Charsets.UTF_8 : charset);
    }
}
