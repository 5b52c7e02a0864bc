/*
 * Models one multipart part as its raw headers plus a dispose callback. FilePart adds a provider
 * and the filename parameter of Content-Disposition, and FormPart adds a string value. The base
 * constructor wires two lazies backed by HeaderParser, so Content-Disposition and Content-Type are
 * parsed at most once, and only on first read. getName and the FilePart constructor both go
 * through the Content-Disposition lazy.
 */
package app.multipart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.functions.a_2;

import kotlin.jvm.internal.Intrinsics;
import app.telrivio.t;

import app.http2.c0;
import app.http2.d_2;
import app.http2.g_2;
import app.http2.y_2;

import zk0.m;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Base class for all multipart parts.
 */
public abstract class Part {
    public final a_2 dispose;
    public final c0 headers;
    /**
     * Built with LazyThreadSafetyMode.NONE, which has no locking; Kotlin leaves the result
     * undefined when one of these lazies is first read from more than one thread at once.
     */
    public final m lazyContentDisposition;
    public final m lazyContentType;

    public static final class FilePart extends Part {
        public final a_2 provider;
        public final String originalFileName;

        public FilePart(@NotNull a_2 provider, @NotNull a_2 dispose, @NotNull c0 partHeaders) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(dispose, "dispose");
            Intrinsics.checkNotNullParameter(partHeaders, "partHeaders");
            super(dispose, partHeaders, null);
            this.provider = provider;
            // Reads the Content-Disposition lazy during construction, which works because the base
            // constructor has already created it; originalFileName stays null when the header is
            // missing.
            y_2 contentDisposition = getContentDisposition();
            this.originalFileName = contentDisposition != null ? contentDisposition.parameter("filename") : null;
        }

        @Nullable
        public final String getOriginalFileName() {
            return this.originalFileName;
        }

        @NotNull
        public final a_2 getProvider() {
            return this.provider;
        }
    }

    public static final class FormPart extends Part {
        public final String value;

        public FormPart(@NotNull String value, @NotNull a_2 dispose, @NotNull c0 partHeaders) {
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(dispose, "dispose");
            Intrinsics.checkNotNullParameter(partHeaders, "partHeaders");
            super(dispose, partHeaders, null);
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    public Part(a_2 dispose, c0 headers, t marker) {
        this.dispose = dispose;
        this.headers = headers;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.lazyContentDisposition = LazyKt.lazy(mode, new HeaderParser(this, 0));
        this.lazyContentType = LazyKt.lazy(mode, new HeaderParser(this, 1));
    }

    @Nullable
    public final d_2 getContentDisposition() {
        return (d_2) this.lazyContentDisposition.getValue();
    }

    @Nullable
    public final g_2 getContentType() {
        return (g_2) this.lazyContentType.getValue();
    }

    @NotNull
    public final a_2 getDispose() {
        return this.dispose;
    }

    @NotNull
    public final c0 getHeaders() {
        return this.headers;
    }

    @Nullable
    public final String getName() {
        // Gives null when the part has no Content-Disposition header, and otherwise the name from
        // the parsed value.
        d_2 contentDisposition = getContentDisposition();
        if (contentDisposition != null) {
            return contentDisposition.getName();
        }
        return null;
    }
}
