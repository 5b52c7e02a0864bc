/*
 * Unchecked exception wrapping a non-null cause; the cause's toString becomes its message.
 */
package com.naver.gfpsdk.internal.services;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class UnmarshallException extends RuntimeException {

    public UnmarshallException(@NotNull Throwable th) {
        super(th);
        Intrinsics.checkNotNullParameter(th, "th");
    }
}
