package app.installer

import android.content.Intent
import androidx.compose.ui.layout.Placeable
import app.action.items.B2bLicenseRegistration
import app.log.Logger2
import app.notification.action.OngoingShortcutActions
import app.actions.SuggestionItem
import com.dorvira.alyac.domain.model.InAppPurchasePrepare
import com.dorvira.alyac.domain.model.InAppPurchaseState
import com.dorvira.alyac.domain.model.RespB2bAuth
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.DownloadItemScanService
import java.io.File
import java.net.HttpURLConnection
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlin.math.roundToInt
import mi0.j
import client.core.g0_2
import client.core.h1
import client.core.j0_2
import client.core.j1
import client.core.k0
import client.core.k_2
import client.core.l0_2
import client.core.m1
import client.core.n0
import client.core.n1
import client.core.o1
import client.core.p
import client.core.p0_2
import client.core.q1
import client.core.r_2
import client.core.s1_2
import client.core.t1_2
import client.core.u
import client.core.v1_2
import client.core.w
import client.core.x
import client.core.x0_2
import client.core.y_2
import client.core.z0
import client.core.z_2
import client.plugin.m
import client.plugin.n_2
import app.http2.a1

/**
 * The behaviour is picked by selector. Each branch casts param to the type it expects, so a wrong
 * argument throws ClassCastException. Any selector not listed, including a negative one, falls to
 * the else branch. Branches without their own return yield Unit.
 */
class PluginBlockDispatcher(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> {
                param as Throwable
                param.printStackTrace()
                Logger2.exception(param)
            }

            1 -> {
                val path = File(param as String)
                // listFiles() returns null when the path is not a readable directory, and !! then
                // throws NullPointerException. Any file name ending in "apk", in any letter case,
                // is picked.
                val files = path.listFiles()!!.filterNot { it.isDirectory }
                    .map { file -> file.absolutePath }
                    .filter { it.lowercase(Locale.ROOT).endsWith("apk") }
                files.toString()

                // The scan service starts only when at least one file matched.
                if (files.isNotEmpty()) {
                    files.toString()
                    val intent = Intent(DownloadModule.context, DownloadItemScanService::class.java)

                    intent.putStringArrayListExtra("EXTRA_PATH", ArrayList<String>(files))
                    DownloadModule.context.startService(intent)
                }
            }

            2 -> {
                val data = param as InAppPurchaseState.InAppPurchaseStateData
                data.productId
                data.orderId
            }

            3 -> {
                param as InAppPurchasePrepare
            }

            4 -> {
                param as InAppPurchaseState.InAppPurchaseStateData
            }

            5 -> {
                param as ji0.a_2
                k_2.defaultTransformers(param)
            }

            6 -> {
            }

            7 -> {
                param as j
            }

            8 -> {
                param as ji0.c_2<*>
            }

            9 -> {
                param as ji0.c_2<*>
            }

            10 -> {
                param as Placeable.PlacementScope
            }

            11 -> {
                // This branch and 14, 15 and the else branch return their own result instead of
                // Unit.
                return param as n6.f_2.b_2
            }

            12 -> {
                param as HttpsURLConnection
            }

            13 -> {
                param as HttpURLConnection
            }

            14 -> {
                return OngoingShortcutActions.isNotSpecialAction(param as SuggestionItem)
            }

            15 -> {
                return OngoingShortcutActions.actionName(param as SuggestionItem)
            }

            16 -> {
                param as qi0.c_2<*>
                param.on(pi0.b_2, pi0.c_2(null))
                param.on(pi0.a_2, pi0.d_2(null))
            }

            17 -> {
                param as a1
            }

            18 -> {
                param as qi0.c_2<*>
                param.client.receivePipeline.intercept(ti0.b_2.Phases.before, p(null))
            }

            19 -> {
                param as qi0.c_2<*>

                // The disabled flag only chooses which warning is logged. Neither path registers
                // any hook.
                if ((param.pluginConfig as q1).disabled) {
                    (r_2.c.value as lo0.c_2).warn(
                        "It is no longer possible to disable body saving for all requests. Use client.prepareRequest(...).execute { ... } " +
                            "syntax to prevent saving the body in memory.\n\n" +
                            "This API is deprecated and will be removed in Ktor 4.0.0\n" +
                            "If you were relying on this functionality, share your use case by commenting on this issue: " +
                            "https://youtrack.jetbrains.com/issue/KTOR-8367/",
                    )
                } else {
                    (r_2.c.value as lo0.c_2).warn(
                        "The SaveBodyPlugin plugin is deprecated and can be safely removed. " +
                            "Request bodies are now saved in memory by default for all non-streaming responses.",
                    )
                }
            }

            20 -> {
                param as qi0.c_2<*>
                // Both lists are reversed before being handed on, so the most recently added entry
                // comes first.
                val validators =
                    (param.pluginConfig as u).responseValidators
                        .reversed()
                val exceptionHandlers =
                    (param.pluginConfig as u).responseExceptionHandlers
                        .reversed()
                val expectSuccess = (param.pluginConfig as u).expectSuccess

                param.on(n_2, w(expectSuccess, null))

                param.on(m, x(validators, null))

                param.on(o1, y_2(exceptionHandlers, null))

                param.on(m1, z_2(exceptionHandlers, null))
            }

            21 -> {
                param as qi0.c_2<*>
                val acceptCharsets =
                    (param.pluginConfig as g0_2).charsetQuality
                        .toList()
                        .sortedWith(l0_2())

                val default = (param.pluginConfig as g0_2).responseCharsetFallback
                val sortedWithCharsets =
                    (param.pluginConfig as g0_2).charsets
                        .filter {
                            // A charset that also has a quality is left out here, so it appears
                            // only once, in the weighted part of the header.
                            it !in (param.pluginConfig as g0_2).charsetQuality.keys
                        }
                        .sortedWith(k0())

                val acceptCharsetHeader =
                    buildString {
                        // Unweighted charsets come first, then the weighted ones in their sorted
                        // order.
                        sortedWithCharsets.forEach {
                            // Adds a comma only between entries, so the first entry has no leading
                            // comma.
                            if (isNotEmpty()) append(",")
                            append(kj0.a_2.getName(it))
                        }

                        acceptCharsets.forEach { (charset, quality) ->
                            if (isNotEmpty()) append(",")
                            // A quality outside 0 to 1 throws IllegalStateException here, so the
                            // plugin install fails rather than sending a bad header.
                            check(quality.toDouble() in 0.0..1.0)
                            // Rounds to two decimals, e.g. 0.876 becomes 87.6, then 88, then 0.88,
                            // giving ";q=0.88".
                            val roundedQuality = (quality * 100).roundToInt().toDouble() / 100.0
                            append("${kj0.a_2.getName(charset)};q=$roundedQuality")
                        }

                        // The fallback charset is named only when no charsets and no qualities are
                        // configured.
                        if (isEmpty()) append(kj0.a_2.getName(default))
                    }

                // The send charset is taken in this order: the explicit sendCharset, then the
                // first unweighted charset, then the first weighted one after sorting, then UTF-8.
                val charset = (param.pluginConfig as g0_2).sendCharset
                    ?: (
                        sortedWithCharsets.firstOrNull()
                            ?: acceptCharsets.firstOrNull()?.first
                            ?: Charsets.UTF_8
                    )

                param.on(n1, pi0.i0_2(acceptCharsetHeader, charset, null))

                param.transformResponseBody(j0_2(default, null))
            }

            22 -> {
                param as qi0.c_2<*>
                val checkHttpMethod = (param.pluginConfig as n0).checkHttpMethod
                val allowHttpsDowngrade = (param.pluginConfig as n0).allowHttpsDowngrade
                param.on(
                    m,
                    p0_2(
                        checkHttpMethod,
                        allowHttpsDowngrade,
                        param,
                        null,
                    ),
                )
            }

            23 -> {
                param as qi0.c_2<*>
                param.on(s1_2, pi0.s0_2(param, null))
            }

            24 -> {
                param as qi0.c_2<*>

                val shouldRetry = (param.pluginConfig as x0_2).shouldRetry
                val shouldRetryOnException = (param.pluginConfig as x0_2).shouldRetryOnException
                val delayMillis = (param.pluginConfig as x0_2).delayMillis
                val delay = (param.pluginConfig as x0_2).delay
                // All settings are read once, at install, and captured by the handler built below.
                val maxRetries: Int = (param.pluginConfig as x0_2).maxRetries
                val modifyRequest = (param.pluginConfig as x0_2).modifyRequest

                param.on(
                    m,
                    z0(
                        shouldRetry,
                        shouldRetryOnException,
                        maxRetries,
                        delayMillis,
                        modifyRequest,
                        param,
                        delay,
                        null,
                    ),
                )
            }

            25 -> {
                param as qi0.c_2<*>
                val requestTimeout = (param.pluginConfig as h1).requestTimeoutMillis
                val connectTimeout = (param.pluginConfig as h1).connectTimeoutMillis
                val socketTimeout = (param.pluginConfig as h1).socketTimeoutMillis
                param.on(
                    m,
                    j1(
                        requestTimeout,
                        connectTimeout,
                        socketTimeout,
                        null,
                    ),
                )
            }

            26 -> {
                param as t1_2
                // Branch 27 reads this agent from the same config when the plugin is installed.
                param.agent = "curl/7.61.0"
            }

            27 -> {
                param as qi0.c_2<*>
                val agent = (param.pluginConfig as t1_2).agent
                param.onRequest(v1_2(agent, null))
            }

            28 -> {
                param as t1_2
                param.agent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Ubuntu Chromium/70.0.3538.77 " +
                    "Chrome/70.0.3538.77 Safari/537.36"
            }

            else -> {
                return B2bLicenseRegistration.handleAuthResponse(param as RespB2bAuth)
            }
        }

        return Unit
    }
}
