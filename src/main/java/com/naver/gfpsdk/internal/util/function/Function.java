/*
 * Generic single-method interface that maps one value of type T to a result of type R.
 */
package com.naver.gfpsdk.internal.util.function;

import androidx.annotation.Keep;

@Keep
public interface Function<T, R> {
    R apply(T object);
}
