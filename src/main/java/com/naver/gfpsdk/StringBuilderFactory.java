package com.naver.gfpsdk;

import androidx.annotation.NonNull;

/**
 * Starts a {@link StringBuilder} with the given text, for messages built by appending.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    @NonNull
    public static StringBuilder create(@NonNull String start) {
        return new StringBuilder(start);
    }

    @NonNull
    public static StringBuilder newBuilder(@NonNull String start) {
        return create(start);
    }
}
