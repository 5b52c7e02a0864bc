/*
 * Immutable NDA provider options that carry only a theme, which can be built directly or through
 * the fluent Builder.
 */
package com.naver.gfpsdk.provider

import ads.mediation2.Theme

class NdaProviderOptions(override val theme: Theme) : NdaProviderOptionsBase() {
    class Builder {
        /**
         * Defaults to Theme.LIGHT when setTheme is never called.
         */
        internal var theme: Theme = Theme.LIGHT

        fun setTheme(theme: Theme): Builder {
            this.theme = theme
            return this
        }

        fun build(): NdaProviderOptions {
            return NdaProviderOptions(this)
        }
    }

    private constructor(builder: Builder) : this(builder.theme)
}
