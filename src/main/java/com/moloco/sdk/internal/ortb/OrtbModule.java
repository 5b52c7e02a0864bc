/*
 * Provides a process-wide OrtbParser held in a Kotlin lazy and created by the stored initializer
 * on first access. Separately, createDefaultParser builds a response parser on the shared JSON
 * config.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.ProviderLambda;

import org.jetbrains.annotations.NotNull;

public abstract class OrtbModule {


    @NotNull
    public static final Lazy parserLazy;

    @NotNull
    public static final OrtbParser getParser() {
        return getParserInstance();
    }

    public static final OrtbResponseParser createDefaultParser() {
        return new OrtbResponseParser(JsonConfig.getJson());
    }

    public static final OrtbParser getParserInstance() {
        return (OrtbParser) parserLazy.getValue();
    }

    static {
        parserLazy = LazyKt.lazy(new ProviderLambda(18));
    }
}
