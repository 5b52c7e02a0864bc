/*
 * Concrete, public loader that passes a UnifiedAdApi to the AdLoader base. Its Builder forwards
 * context and ad parameters to the base builder, and getBuilder returns the Builder itself so
 * chained base-builder calls keep this type.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import ads.mediation2.AdParam;

@Keep
public final class GfpAdLoader extends AdLoader {

    public GfpAdLoader(@NotNull UnifiedAdApi unifiedAdApi) {
        super(unifiedAdApi);
    }

    @Keep
    public static final class Builder extends AdLoader.BaseBuilder {
        public Builder(@NotNull Context context, @NotNull AdParam adParam) {
            super(context, adParam);
        }

        @NotNull
        @Override
        public Builder getBuilder() {
            return this;
        }
    }
}
