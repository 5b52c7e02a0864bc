/*
 * Maps an ad's AdChoice data and the current theme to one of nine icon kinds, each bound to a
 * drawable, and classifies a kind as privacy, mute or opt-out. parse picks the family from which
 * AdChoice fields are non-blank, then picks the light, dark or default variant from the theme.
 */
package com.naver.gfpsdk.provider.internal.admute

import ads.mediation2.Theme as GfpTheme
import com.naver.gfpsdk.internal.services.adcall.AdChoice

import com.dorvira.alyac.R.drawable as Drawables
internal enum class NdaAdChoiceType (val resId: Int) {
    AD_MUTE(Drawables.gfp__ad__ad_mute_ad_and_close),
    AD_MUTE_LIGHT(Drawables.gfp__ad__ad_mute_ad_and_close_light),
    AD_MUTE_DARK(Drawables.gfp__ad__ad_mute_ad_and_close_dark),
    PRIVACY(Drawables.gfp__ad__icon_privacy),
    PRIVACY_LIGHT(Drawables.gfp__ad__icon_privacy_light),
    PRIVACY_DARK(Drawables.gfp__ad__icon_privacy_dark),
    OPT_OUT(Drawables.gfp__ad__optout_close),
    OPT_OUT_LIGHT(Drawables.gfp__ad__optout_close_light),
    OPT_OUT_DARK(Drawables.gfp__ad__optout_close_dark);

    companion object {

        /**
         * Both fields non-blank wins over privacy alone, which wins over mute alone; e.g. privacy
         * "x", blank mute and DARK yield PRIVACY_DARK. A null adChoice or two blank fields yield
         * null, and themes other than LIGHT and DARK get the plain variant.
         */
        @JvmStatic
        internal fun parse(adChoice: AdChoice?, theme: GfpTheme): NdaAdChoiceType? =
            adChoice?.let {
                val (privacy, mute) = it.privacy to it.mute

                when {
                    // Privacy + Ad mute
                    privacy.isNotBlank() && mute.isNotBlank() ->
                        when(theme) {
                            GfpTheme.LIGHT -> OPT_OUT_LIGHT
                            GfpTheme.DARK -> OPT_OUT_DARK
                            else -> OPT_OUT
                        }
                    // Privacy
                    privacy.isNotBlank() ->
                        when(theme) {
                            GfpTheme.LIGHT -> PRIVACY_LIGHT
                            GfpTheme.DARK -> PRIVACY_DARK
                            else -> PRIVACY
                        }
                    mute.isNotBlank() ->
                        when(theme) {
                            GfpTheme.LIGHT -> AD_MUTE_LIGHT
                            GfpTheme.DARK -> AD_MUTE_DARK
                            else -> AD_MUTE
                        }
                    else -> null
                }
            }

        /**
         * Counts every non-null, non-privacy kind, so the three OPT_OUT kinds also count as mute.
         */
        @JvmStatic
        internal fun isMute(adChoiceType: NdaAdChoiceType?) =
            adChoiceType != null && !isPrivacy(adChoiceType)

        @JvmStatic
        internal fun isPrivacy(adChoiceType: NdaAdChoiceType?) =
            adChoiceType == PRIVACY
                || adChoiceType == PRIVACY_LIGHT
                || adChoiceType == PRIVACY_DARK

        /**
         * Null or any other kind yields false.
         */
        @JvmStatic
        internal fun isOptOut(adChoiceType: NdaAdChoiceType?) =
            adChoiceType == OPT_OUT
                || adChoiceType == OPT_OUT_LIGHT
                || adChoiceType == OPT_OUT_DARK
    }
}
