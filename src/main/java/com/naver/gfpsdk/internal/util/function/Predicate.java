/*
 * Generic single-method interface that tests one value of type T and returns a boolean.
 */
package com.naver.gfpsdk.internal.util.function;

import androidx.annotation.Keep;

@Keep
public interface Predicate<T> {
    boolean test(T object);
}
