package ads.vast

import android.net.Uri
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import app.common.util.Preconditions
import app.http.HttpMethod
import app.http.execute
import app.http.HttpResponse
import app.http.HttpRequest
import app.tasks3.DeferredExecutors
import app.tasks3.Tasks2
import ads.vast.UrlMacroResolver
import app.video.ads.AdErrorCode
import ad.media.PreOptimizationOptions
import ad.media.VastListener
import ad.media.VastLoadOptions
import ad.media.VastParser
import com.naver.ads.internal.video.BaseResolvedAd
import com.naver.ads.internal.video.ResolvedAdBase
import com.naver.ads.internal.video.ResolvedAdPodInfoImpl
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import ads.vast.model.Wrapper
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * VAST loader implementation: fetches and parses VAST documents and follows their wrappers.
 *
 * The listener and the current resolution session are kept on the instance, so it is not safe to
 * call [parse] concurrently on the same instance.
 *
 * @param timeoutMillis value handed to the pod info of each resolved ad.
 * @param config options for building optimized ads. When [null] (default), resolved ads are
 * returned as built.
 */
class VastLoader(
    private val timeoutMillis: Long = 0L,
    private val config: PreOptimizationOptions? = null,
) : VastParser {

    private var listener: VastListener? = null
    private var resolver: ResolutionSession? = null

    /**
     * Resolves [source] on a background thread and reports the result to [listener] on the UI thread.
     */
    override fun parse(source: VastRequestSource, options: VastLoadOptions, listener: VastListener) {
        // Resolution runs off the main thread; success and failure both reach the listener on the
        // UI thread. Any exception that is not a VideoAdLoadError reaches the listener as
        // INTERNAL_ERROR.
        Tasks2.callInBackground { resolveBackground(this, source, options, listener) }
            .addSuccessCallback({ notifySuccess(listener, it as ResolvedVast) }, DeferredExecutors.UI_THREAD_EXECUTOR)
            .addFailureCallback({ notifyFailure(listener, it) }, DeferredExecutors.UI_THREAD_EXECUTOR)
    }

    /**
     * Resolves a VAST request.
     *
     * @param source Type of [VastRequestSource] from which to load VAST XML data with.
     * @param options Options to configure for this VAST loading.
     */
    @WorkerThread
    @Throws(VideoAdLoadError::class)
    override fun parseAsync(source: VastRequestSource, options: VastLoadOptions): ResolvedVast {
        // With a null listener, no fetch, parse or failure callbacks fire, but error tracking URLs
        // are still requested.
        return resolve(source, options, null)
    }

    /**
     * Executes a single HTTP GET for a VAST URI. Wraps any failure into [VideoAdLoadError] with
     * [AdErrorCode.VAST_LOAD_TIMEOUT]. Also fires [VastListener.onFetching] / [VastListener.onFetched].
     */
    @VisibleForTesting
    @Throws(VideoAdLoadError::class)
    internal fun fetchResponse(uri: Uri, timeout: Long, redirectCount: Int = 0, wrapper: Wrapper? = null): HttpResponse {
        val finalUri = Uri.parse(uri.toString())
        val startTime = SystemClock.uptimeMillis()
        notifyFetching(finalUri, redirectCount, wrapper)

        // Every failure of the request, not only a timeout, is reported as VAST_LOAD_TIMEOUT.
        // onFetched fires only on success, so a failed fetch has onFetching without a matching
        // onFetched.
        return runCatching {
            val request = HttpRequestProperties.Builder().method(HttpMethod.GET).uri(finalUri).build()
            HttpRequest(request).execute(timeout).also {
                val duration = SystemClock.uptimeMillis() - startTime
                notifyFetched(finalUri, redirectCount, duration)
            }
        }.getOrElse { e ->
            throw VideoAdLoadError(AdErrorCode.VAST_LOAD_TIMEOUT, e.message, e)
        }
    }

    /**
     * Resolves [source] into a [ResolvedVast]. MUST be called from a worker thread.
     *
     * @param source The VAST source — URI (fetched then parsed) or raw XML string.
     * @param options Loader options: max redirects, [VastLoadOptions.allowMultipleAds],
     *                [VastLoadOptions.vastLoadTimeout].
     * @param listener Optional listener for raw parse, fetch timing and failure callbacks.
     * @throws [VideoAdLoadError] if the root document can't be fetched or parsed.
     */
    @WorkerThread
    @Throws(VideoAdLoadError::class)
    fun resolve(source: VastRequestSource, options: VastLoadOptions, listener: VastListener?): ResolvedVast {
        Preconditions.checkNotMainThread()
        // Listener and session live on the instance and are replaced on every call, so a
        // concurrent call on the same loader redirects the earlier call's callbacks.
        this.listener = listener
        this.resolver = null

        val doc = when (source) {
            is VastRequestSource.UriSource -> fetchAndParse(source.uri, options.vastLoadTimeout)
            is VastRequestSource.XmlSource -> parseXml(source.xml)
        }

        val session = ResolutionSession(doc, options)
        resolver = session
        return session.resolveAds()
    }

    // ── Nested resolution session ─────────────────────────────────────────────
    // Per-resolve state: redirect limit, options and the collected error URLs.
    inner class ResolutionSession(
        val rootVast: VastDocument,
        val options: VastLoadOptions,
    ) {
        val maxRedirects: Int = options.maxRedirects
        val allowMultipleAds: Boolean = options.allowMultipleAds
        val loadTimeoutMillis: Long = options.vastLoadTimeout

        val version: String? = rootVast.version
        private val _errors = mutableListOf<String>().apply { addAll(rootVast.errors) }
        private val allErrors: List<String> get() = _errors.toList()

        /** Resolves the root document into a [ResolvedVast]. */
        fun resolveAds(): ResolvedVast {
            // The root document starts at redirect depth 0 and may always follow its wrappers.
            val builders = collectAds(rootVast, redirectCount = 0, followAdditionalWrappers = true, allowMultipleAds)
            return buildResolvedVast(builders)
        }

        /**
         * Collects the ads of [response] — all of them when [allowMultipleAds] is set, otherwise only
         * the first one — and expands them via [buildAdBuilders]. Ad sequences are only built for the
         * root document; error URLs of other documents are collected.
         */
        private fun collectAds(
            response: VastDocument,
            redirectCount: Int,
            followAdditionalWrappers: Boolean,
            allowMultipleAds: Boolean,
        ) : List<AdLoadResult> {
            // The root's error URLs were copied into _errors at construction, so only non-root
            // documents add theirs here, which avoids duplicates.
            val adSequences = when (response) {
                rootVast -> AdSequence.toQueue(response.ads)
                else -> null.also { _errors.addAll(response.errors) }
            }
            val ads = mutableListOf<VastAd>()
            if (allowMultipleAds) {
                // forEach returns Unit, so the elvis branch runs only when adSequences is null,
                // that is, for non-root documents.
                adSequences?.forEach { adSequence ->
                    ads.addAll(adSequence.ads)
                } ?: ads.addAll(response.ads)
            } else if (adSequences != null) {
                // In single-ad mode only the first ad of the first sequence is kept. An empty
                // sequence queue yields no ads.
                ads.addAll(adSequences.poll()?.ads?.getOrNull(0)?.let { listOf(it) }.orEmpty())
            } else {
                ads.addAll(response.ads.getOrNull(0)?.let { listOf(it) }.orEmpty())
            }
            return buildAdBuilders(ads, redirectCount, followAdditionalWrappers)
        }

        /**
         * Turns each [VastAd] into [AdLoadResult]s. InLine ads become a success result; wrappers are
         * resolved via [resolveWrapper].
         */
        fun buildAdBuilders(
            ads: List<VastAd>,
            redirectCount: Int,
            followAdditionalWrappers: Boolean,
        ): List<AdLoadResult> {
            val accumulator = ArrayList<AdLoadResult>()

            for (ad in ads) {
                when {
                    // InLine takes precedence when an ad has both parts. Ads with neither are
                    // dropped without a result.
                    ad.inLine != null -> accumulator.add(AdLoadResult.AdLoadSuccess(ad))
                    ad.wrapper != null -> accumulator.addAll(resolveWrapper(ad, redirectCount, followAdditionalWrappers))
                }
            }
            return accumulator
        }

        /**
         * Fetches a wrapper's VAST URI, recursively resolves the wrapped response and links each
         * result to the wrapper ad via [AdLoadResult.apply]. On failure a single-element
         * failure list is returned.
         */
        private fun resolveWrapper(
            ad : VastAd,
            redirectCount: Int,
            followAdditionalWrappers: Boolean,
        ): List<AdLoadResult> {
            val wrapper = Preconditions.checkNotNull(ad.wrapper)

            // The root's wrappers are checked at depth 0 and their targets fetched at depth 1.
            // With maxRedirects = 3, wrappers at depths 0, 1 and 2 are followed; with 0, none are.
            if (redirectCount >= maxRedirects) {
                return listOf(
                    AdLoadResult.AdLoadFailure(
                        wrapper, VideoAdLoadError(AdErrorCode.VAST_TOO_MANY_REDIRECTS, "Wrapper too many redirect."),
                    ),
                )
            }

            // If followAdditionalWrappers is set to false, there should be no next ads returned.
            if (!followAdditionalWrappers) {
                return listOf(AdLoadResult.AdLoadFailure(
                    wrapper, VideoAdLoadError(
                        AdErrorCode.VAST_EMPTY_RESPONSE,
                        "FollowAdditionalWrappers is false. any wrappers received is ignored.",
                    ),
                ))
            }

            // A failed fetch or parse fails only this wrapper's branch. Sibling ads still resolve.
            val wrappedResponse = try {
                fetchAndParse(Uri.parse(wrapper.vastAdTagUri), loadTimeoutMillis, redirectCount + 1, wrapper)
            } catch (e: VideoAdLoadError) {
                return listOf(AdLoadResult.AdLoadFailure(wrapper, e))
            }

            val additionalWrappers = wrapper.followAdditionalWrappers
            // Documents below version 3.0 always allow multiple ads; otherwise the wrapper decides.
            val allowMultipleAds = options.allowMultipleAds &&
                (version?.toFloatOrNull()?.takeIf { it < 3.0f }?.let { true } ?: wrapper.allowMultipleAds)

            val wrappedAds = collectAds(wrappedResponse, redirectCount + 1, additionalWrappers, allowMultipleAds)
            // Failures count as results, so this is reached only when the wrapped document
            // produced no result at all.
            if (wrappedAds.isEmpty()) {
                return listOf(AdLoadResult.AdLoadFailure(
                    wrapper,
                    VideoAdLoadError(AdErrorCode.VAST_EMPTY_RESPONSE, "No ads returned by the wrappedResponse."),
                ))
            }

            // Link each wrapped result to the wrapper ad.
            for (wrappedAd in wrappedAds) {
                // Recursion unwinds from the innermost level, so a result is linked to the
                // innermost wrapper first and to each outer wrapper afterwards.
                wrappedAd.apply(ad)
            }
            return wrappedAds
        }

        /**
         * Collapses [resolvedOrRejectedAdBuilders] into a [ResolvedVast]. Rejected results and ads
         * without creatives are reported to the error URLs and the listener; the remaining ads get
         * their pod info and, when [config] is set, are turned into optimized ads.
         */
        fun buildResolvedVast(resolvedOrRejectedAdBuilders: List<AdLoadResult>) : ResolvedVast {
            val builtResolvedAds = resolvedOrRejectedAdBuilders.map(AdLoadResult::build).toList()
            val successAds = builtResolvedAds.filterIsInstance<ResolvedAd>().toMutableList()
            // Built values that are neither ResolvedAd nor AdLoadErrorHolder are neither returned
            // nor reported.
            val errorAds = builtResolvedAds.filterIsInstance<AdLoadErrorHolder>()

            when {
                // An empty outcome is reported but not thrown; the caller still receives a
                // ResolvedVast with no ads.
                builtResolvedAds.isEmpty() -> reportFailure(
                    VideoAdLoadError(AdErrorCode.VAST_EMPTY_RESPONSE, "No VAST response after one or more Wrappers."),
                    errorUrlTemplates = allErrors,
                )
                else -> {
                    errorAds.forEach {
                        reportFailure(it.error, errorUrlTemplates = it.errorUrlTemplates + allErrors, extensions = it.extensions)
                    }
                    // Removal goes through the iterator so the list can shrink during the loop.
                    // Ads without creatives are dropped before pod info is assigned.
                    successAds.iterator().apply {
                        while (hasNext()) {
                            val ad = next()
                            when {
                                ad.creatives.isEmpty() -> {
                                    reportFailure(
                                        VideoAdLoadError(AdErrorCode.VAST_EMPTY_RESPONSE, "Empty creatives after one or more Wrappers."),
                                        errorUrlTemplates = ad.errorUrlTemplates + allErrors,
                                        extensions = ad.extensions,
                                    )
                                    remove()
                                }
                            }
                        }
                    }
                }
            }

            val ads = successAds.mapIndexed { index, ad ->
                if (ad is ResolvedAdBase.Resolved) ad.adPodInfo = ResolvedAdPodInfoImpl(index + 1, successAds.size, timeoutMillis)

                val optimizedAd = if (config != null) {
                    // A failed optimization is reported as INTERNAL_ERROR, and the unoptimized ad
                    // is returned in its place.
                    runCatching {
                        BaseResolvedAd.createOptimized(ad, config.adWillPlayMuted, config)
                    }.getOrElse { e ->
                        reportFailure(VideoAdLoadError(AdErrorCode.INTERNAL_ERROR, e), errorUrlTemplates = ad.errorUrlTemplates + allErrors, extensions = ad.extensions)
                        null
                    }
                } else {
                    null
                }
                optimizedAd ?: ad
            }
            // allErrors is a copy, so later additions to _errors do not change the returned list.
            return ResolvedVast(ads.toList(), allErrors, version)
        }
    }

    @VisibleForTesting
    @Throws(VideoAdLoadError::class)
    internal fun parseXml(xml: String, uri: Uri? = null, redirectCount: Int = 0) : VastDocument {
        return xml.runCatching {
            val parser = byteInputStream().use { inputStream ->
                XmlPullParserFactory
                    .newInstance()
                    .newPullParser()
                    .apply {
                        // With namespace processing off, prefixed names are kept as written.
                        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                        // A null encoding lets the parser detect the encoding from the document.
                        setInput(inputStream, null)
                        // Moves to the first start tag, skipping the declaration and leading
                        // whitespace. A body without an element fails here.
                        nextTag()
                    }
            }

            // Any exception here, including one thrown by the onParsedRawVast callback, is
            // reported as VAST_PARSING_ERROR.
            VastDocument.parse(parser).also {
                notifyRawParsed(it, uri, redirectCount)
            }
        }.getOrElse { e ->
            throw VideoAdLoadError(AdErrorCode.VAST_PARSING_ERROR, e.message, e)
        }
    }

    @Throws(VideoAdLoadError::class)
    private fun fetchAndParse(uri: Uri, timeout: Long, redirectCount: Int = 0, wrapper: Wrapper? = null) : VastDocument {
        // The same uri and redirectCount are passed on, so fetch and parse callbacks for one
        // document carry matching values.
        return parseXml(fetchResponse(uri, timeout, redirectCount, wrapper).getBodyAsString(), uri, redirectCount)
    }

    // ── Listener dispatch helpers. ──

    private fun notifySuccess(listener: VastListener, vast: ResolvedVast) {
        listener.onParsedResolvedVast(vast)
    }

    private fun notifyFailure(listener: VastListener, error: Exception) {
        listener.onFailedToParse(error as? VideoAdLoadError ?: VideoAdLoadError(AdErrorCode.INTERNAL_ERROR, error), emptyList())
    }

    private fun reportFailure(
        error: VideoAdLoadError,
        errorUrlTemplates: List<String>,
        extensions: List<Extension> = emptyList(),
    ) {
        // The ERRORCODE macro in each template is replaced with the numeric code. The URLs are
        // fired before the listener is told.
        UrlMacroResolver.fireTrackingUrls(errorUrlTemplates, mapOf("ERRORCODE" to error.errorCode.code.toString()))
        listener?.onFailedToParse(error, extensions)
    }

    private fun notifyFetching(uri: Uri, redirectCount: Int, wrapper: Wrapper?) {
        listener?.onFetching(uri, redirectCount, wrapper)
    }

    private fun notifyFetched(uri: Uri, redirectCount: Int, durationMillis: Long) {
        listener?.onFetched(uri, redirectCount, durationMillis)
    }

    private fun notifyRawParsed(document: VastDocument, uri: Uri?, redirectCount: Int) {
        listener?.onParsedRawVast(document, uri, redirectCount)
    }

    private companion object {
        /**
         * Runs inside the background task started by [parse].
         */
        private fun resolveBackground(
            loader: VastLoader,
            source: VastRequestSource,
            options: VastLoadOptions,
            listener: VastListener,
        ): ResolvedVast {
            return loader.resolve(source, options, listener)
        }
    }
}
