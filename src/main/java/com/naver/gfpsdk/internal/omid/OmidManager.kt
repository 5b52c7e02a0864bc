/*
 * Loads the OMID service script from a raw resource, activates the OMID library once, and then
 * adds OMID content to ad markup (adm) HTML. activate must run first: it fills
 * omidJavaScriptString and sets isEnabled. Every injection method checks isEnabled through
 * isActivated and returns the markup unchanged while it is false. Injection errors are logged and
 * also fall back to the unchanged markup, so callers always get HTML back.
 */
package com.naver.gfpsdk.internal.omid

import com.iab.omid.library.navercorp.adsession.Partner
import android.content.Context
import androidx.annotation.Keep
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.GfpLogger
import ads.mediation2.SdkFacade
import java.io.IOException
import java.nio.charset.Charset
import com.iab.omid.library.navercorp.Omid
import com.iab.omid.library.navercorp.ScriptInjector

@Keep
internal object OmidManager {

    private const val REPLACEMENT = "2s2g3n10vsh_yyj_hve_sj9"

    /**
     * The tag form the injector is expected to produce around REPLACEMENT; injectScriptUrlToAdm
     * searches for this exact text.
     */
    internal const val PLACE_HOLDER_TAG = "<script type=\"text/javascript\">2s2g3n10vsh_yyj_hve_sj9</script>"

    /**
     * Set only by activate: it takes the value of Omid.isActive after activation, and is reset to
     * false when activation throws.
     */
    internal var isEnabled: Boolean = false
    internal var omidJavaScriptString: String = ""

    val partner = Partner.createPartner(
        SdkFacade.sdkProperties.omidPartnerName,
        SdkFacade.sdkProperties.sdkVersion
    )

    /** The OMID service script, loaded on activation. */
    val omidScript: String
        get() = omidJavaScriptString

    @JvmStatic
    fun activate(applicationContext: Context) {
        // A successful activation makes later calls no-ops, while a failed one leaves isEnabled
        // false so the next call tries again.
        if (isActivated()) {
            GfpLogger.d(LOG_TAG, "[OMID] Already activated")
            return
        }

        try {
            // The script is loaded before Omid.activate, so it stays set even if activation then
            // fails; an I/O error gives an empty string instead of throwing.
            omidJavaScriptString = getOmidJs(applicationContext)
            Omid.activate(applicationContext)
            isEnabled = Omid.isActive()

            GfpLogger.d(LOG_TAG, "[OMID] Activated($isEnabled)")
        } catch (e: IllegalArgumentException) {
            isEnabled = false
            GfpLogger.e(LOG_TAG, "[OMID] Failed to activate. ", e)
        }
    }

    @JvmStatic
    internal fun getOmidJs(context: Context): String {
        val resources = context.resources
        return try {
            resources.openRawResource(R.raw.omsdk_v1).use { stream ->
                val bytes = ByteArray(stream.available())
                val read = stream.read(bytes)
                String(bytes, 0, read, Charset.defaultCharset())
            }
        } catch (e: IOException) {
            GfpLogger.e("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
            ""
        }
    }

    @JvmStatic
    fun injectOmidScriptToAdm(adm: String): String {
        if (isActivated().not()) {
            GfpLogger.w(LOG_TAG, "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            return adm
        }

        try {
            return ScriptInjector.injectScriptContentIntoHtml(omidJavaScriptString, adm)
        } catch (e: IllegalArgumentException) {
            GfpLogger.e(LOG_TAG, "[OMID] Failed to inject script to ADM. ", e)
        } catch (e: IllegalStateException) {
            GfpLogger.e(LOG_TAG, "[OMID] Failed to inject script to ADM. ", e)
        }

        return adm
    }

    @JvmStatic
    fun injectScriptUrlToAdm(adm: String, scriptUrl: String): String {
        if (!isActivated()) return adm

        try {
            // Injects a placeholder script, then swaps its tag for one that loads the given URL.
            val replacement = """<script src="$scriptUrl"></script>"""
            // The output holds REPLACEMENT wrapped in a script tag. If that tag is not exactly
            // PLACE_HOLDER_TAG, replace finds nothing, injected equals baseline, and the original
            // adm is returned.
            val baseline = ScriptInjector.injectScriptContentIntoHtml(REPLACEMENT, adm)
            val injected = baseline.replace(PLACE_HOLDER_TAG, replacement)
            if (injected != baseline) {
                return injected
            }
        } catch (e: IllegalArgumentException) {
            GfpLogger.e(LOG_TAG, "[OMID] Failed to inject script URL to ADM. ", e)
        } catch (e: IllegalStateException) {
            GfpLogger.e(LOG_TAG, "[OMID] Failed to inject script URL to ADM. ", e)
        }
        return adm
    }

    @JvmStatic
    fun isActivated(): Boolean {
        return isEnabled
    }

    @JvmStatic
    fun isOmidActive(): Boolean = isActivated()

    @JvmStatic
    fun injectOmidScript(adm: String): String = injectOmidScriptToAdm(adm)

    private const val LOG_TAG = "OmidManager"
}
