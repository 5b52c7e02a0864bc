/*
 * Builds each kind of caller from its own request factory and passes along an optional
 * cancellation token and tags, which default to null and an empty map. Every call creates a new
 * factory and caller, so the returned objects share no state. Only getDefaultCaller is public; the
 * other getters are internal.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep

import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.VideoAdScheduleParam
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.bugcatcher.BugCatcherEvent
import com.naver.gfpsdk.internal.network.HttpRequestProperties

import defaultcall.DefaultRequests

import adcall.AdCallCaller
import adcall.AdCallRequests

import bugcatcher.BugCatcherCaller
import bugcatcher.BugCatcherRequests

import initialization.InitializationCaller
import initialization.InitializationRequests

import videoschedule.VideoScheduleCaller
import videoschedule.VideoScheduleRequests

@Keep
object GfpServices {
    @JvmStatic
    @JvmOverloads
    fun getDefaultCaller(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ) = DefaultCaller(DefaultRequests.DefaultRequestFactory(httpRequestProperties), cancellationToken, tags)

    @JvmStatic
    internal fun getBugCatcherCaller(
        bugCatcherEvent: BugCatcherEvent,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ) = BugCatcherCaller(BugCatcherRequests.BugCatcherRequestFactory(bugCatcherEvent), cancellationToken, tags)

    @JvmStatic
    internal fun getAdCallCaller(
        adParam: AdParam,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ) = AdCallCaller(AdCallRequests.AdParamRequestFactory(adParam), cancellationToken, tags)

    /**
     * This caller takes no input of its own, and its factory is built with no arguments.
     */
    @JvmStatic
    internal fun getInitializationCaller(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ) = InitializationCaller(InitializationRequests.InitializationRequestFactory(), cancellationToken, tags)

    @JvmStatic
    internal fun getVideoScheduleCaller(
        videoAdScheduleParam: VideoAdScheduleParam,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ) = VideoScheduleCaller(VideoScheduleRequests.VideoScheduleRequestFactory(videoAdScheduleParam), cancellationToken, tags)
}
