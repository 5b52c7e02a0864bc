/*
 * Hosts an out-stream video ad in a frame. It inflates a layout holding a resizable texture view
 * and an overlay, builds the video player, and exposes an AdPlayer adapter through the display
 * container returned by getAdDisplayContainer. Requests to that adapter drive the player, and the
 * inner PlaybackListener turns player state changes back into ad callbacks for registered
 * listeners. Play-when-ready, mute, progress, the loaded media and a coarse player state are
 * cached here, so suspend can release the player and restore can later reload and seek it.
 * initialize attaches the listener and pushes cached settings, so it must run before an ad is
 * loaded.
 */
package com.naver.ads.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import app.video.ads.AdErrorCode
import app.video.ads.LayoutIds
import app.video.ads.PlayerState
import app.video.ads.StyleableIds
import app.video.ads.VideoAdsManager
import app.video.ads.VideoProgressUpdate
import app.video.ads.ViewIds

import ad.media.ResolvedAdMediaInfo

import ads.video.AdPlayer
import ads.video.AdViewport
import ads.video.BasePlayer
import ads.video.MediaPlayerVideoPlayer
import ads.video.PlaybackState
import ads.video.PlayerEventListener
import ads.video.VideoAdDisplayContainer
import ads.video.VideoAdPlaybackListener

import app.log.Logger2

class OutStreamVideoAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView: ResizableTextureView
    private val playerClassName: String
    private val videoPlayer: BasePlayer
    private val adOverlayView: ViewGroup
    private val adPlayback: AdPlayer
    private val listeners = ArrayList<VideoAdPlaybackListener>()
    /**
     * These cached settings and position outlive a release of the player, so loadAd and restore
     * can reapply them.
     */
    private var playWhenReady = false
    private var muted = false
    private var adProgress = VideoProgressUpdate.NOT_READY
    /**
     * Used only to choose between onPlay and onResume and to drop pauses that follow no play; this
     * class sets only NONE, PAUSED and PLAYING.
     */
    private var playerState = PlayerState.STATE_NONE
    /**
     * Non-null from loadAd until ENDED or destroy; while null, progress is not read from the
     * player and player events reach no listener.
     */
    private var currentAdMediaInfo: ResolvedAdMediaInfo? = null
    private val playerListener = PlaybackListener()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.OutStreamVideoAdPlayback)
        // Without the attribute, the default player class is used.
        playerClassName = typedArray.getString(StyleableIds.OutStreamVideoAdPlayback_naver__ads__outstream_video_player_class_name) ?: MediaPlayerVideoPlayer::class.java.name
        typedArray.recycle()

        // Inflating into this view must come before the findViewById calls, which look up the
        // texture and overlay views inside it.
        LayoutInflater.from(context).inflate(LayoutIds.naver__ads__outstream_video_ad_playback, this)

        textureView = findViewById(ViewIds.texture_view)
        // Falls back to the default player when the configured class cannot be instantiated.
        val videoPlayer = runCatching {
            // The class needs a constructor taking only a Context and must be a BasePlayer; a
            // missing class or constructor, or a wrong type, throws and so selects the fallback.
            Class.forName(playerClassName).getDeclaredConstructor(Context::class.java).newInstance(context) as BasePlayer
        }.getOrNull() ?: MediaPlayerVideoPlayer(context)
        videoPlayer.setVideoTextureView(textureView)
        this.videoPlayer = videoPlayer

        adOverlayView = findViewById(ViewIds.ad_overlay_view)
        // Adapter through which the display container controls playback; every call is forwarded
        // to the player or the listener list.
        adPlayback = object : AdPlayer {
            override fun getAdProgress(): VideoProgressUpdate = this@OutStreamVideoAdPlayback.getAdProgress()

            // Scales and truncates the player volume, e.g. 0.5 gives 50 and 0.333 gives 33.
            override fun getVolume(): Int = (videoPlayer.volume * 100).toInt()

            override fun addListener(listener: VideoAdPlaybackListener) {
                listeners.add(listener)
            }

            override fun loadAd(adMediaInfo: ResolvedAdMediaInfo, adPodInfo: ResolvedAdPodInfo) {
                currentAdMediaInfo = adMediaInfo
                videoPlayer.setVideoPath(adMediaInfo.mediaUrl)
                videoPlayer.playWhenReady = playWhenReady
                // Starts from the cached position set by initialize or suspend, so a resumed ad
                // continues where it stopped.
                videoPlayer.seekTo(this@OutStreamVideoAdPlayback.adProgress.currentTimeMillis)
                videoPlayer.muted = muted
            }

            override fun pauseAd(adMediaInfo: ResolvedAdMediaInfo) {
                videoPlayer.pause()
            }

            override fun playAd(adMediaInfo: ResolvedAdMediaInfo) {
                videoPlayer.play()
            }

            override fun release() {
                // Clearing the state makes the next PLAYING event report onPlay rather than
                // onResume.
                playerState = PlayerState.STATE_NONE
                videoPlayer.release()
            }

            override fun removeListener(listener: VideoAdPlaybackListener) {
                listeners.remove(listener)
            }

            override fun setMuted(muted: Boolean) {
                videoPlayer.muted = muted
            }

            override fun stopAd(adMediaInfo: ResolvedAdMediaInfo) {
                playerState = PlayerState.STATE_NONE
                videoPlayer.stop()
            }
        }
    }

    /**
     * Resets cached state and detaches the player listener but does not release the player;
     * initialize must run again before the view is reused.
     */
    fun destroy() {
        hideOverlayView()
        playWhenReady = false
        muted = false
        adProgress = VideoProgressUpdate.NOT_READY
        currentAdMediaInfo = null
        playerState = PlayerState.STATE_NONE
        videoPlayer.removePlayerListener(playerListener)
    }

    @JvmOverloads
    fun getAdDisplayContainer(companionAdSlot: AdViewport? = null): VideoAdDisplayContainer {
        return VideoAdDisplayContainer(adOverlayView, adPlayback, companionAdSlot)
    }

    /**
     * While media is loaded, takes a fresh snapshot from the player and caches it; otherwise
     * returns the last cached value, such as one saved by suspend or passed to initialize.
     */
    fun getAdProgress(): VideoProgressUpdate {
        if (currentAdMediaInfo != null) {
            adProgress = VideoProgressUpdate(videoPlayer.currentPosition, videoPlayer.bufferedPosition, videoPlayer.duration)
        }
        return adProgress
    }

    /**
     * Reads through to the player and refreshes the cache, so a later suspend or restore sees the
     * current value.
     */
    fun getPlayWhenReady(): Boolean {
        playWhenReady = videoPlayer.playWhenReady
        return playWhenReady
    }

    fun hideOverlayView() {
        adOverlayView.alpha = 0f
    }

    /**
     * Cached settings come from the request; progress lets a previously interrupted ad resume at
     * its saved position when loadAd seeks.
     */
    @JvmOverloads
    fun initialize(adsRequest: VideoAdsRequest, adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY) {
        showOverlayView()
        playWhenReady = adsRequest.adWillAutoPlay
        muted = adsRequest.adWillPlayMuted
        // Buffered time is reset to -1 because the buffer of an earlier player session no longer
        // applies.
        this.adProgress = adProgress.copy(bufferedTimeMillis = -1)
        // E.g. a saved position of 5000 ms sets PAUSED, so the first PLAYING event reports
        // onResume; a position of 0 reports onPlay.
        playerState = if (this.adProgress.currentTimeMillis > 0L) PlayerState.STATE_PAUSED else PlayerState.STATE_NONE
        // Removing before adding keeps a repeated initialize from registering the listener twice.
        videoPlayer.removePlayerListener(playerListener)
        videoPlayer.playWhenReady = playWhenReady
        videoPlayer.muted = muted
        videoPlayer.addPlayerListener(playerListener)
    }

    fun isMuted(): Boolean {
        muted = videoPlayer.muted
        return muted
    }

    /**
     * Counterpart to suspend: because suspend released the player, the loaded media is set again
     * and seeked to the saved position.
     */
    @JvmOverloads
    fun restore(adsManager: VideoAdsManager, forcePlayWhenReady: Boolean? = null) {
        currentAdMediaInfo?.let {
            videoPlayer.setVideoPath(it.mediaUrl)
            videoPlayer.seekTo(adProgress.currentTimeMillis)
            videoPlayer.muted = muted
        }
        // A non-null forcePlayWhenReady overrides the value cached at suspend, and the ads manager
        // is resumed or paused to match.
        val playWhenReady = forcePlayWhenReady ?: this.playWhenReady
        videoPlayer.playWhenReady = playWhenReady
        if (playWhenReady) {
            adsManager.resume()
        } else {
            adsManager.pause()
        }
    }

    fun setAspectRatio(aspectRatio: Float) {
        textureView.setAspectRatio(aspectRatio)
    }

    /**
     * Expects RelativeLayout params on the texture view; any other type fails the cast, and the
     * failure is logged instead of thrown.
     */
    fun setMarginsInternally(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        kotlin.runCatching {
            (textureView.layoutParams as RelativeLayout.LayoutParams).setMargins(marginLeft, marginTop, marginRight, marginBottom)
            // Assigning the params back makes the view lay out again, so the new margins take
            // effect.
            textureView.layoutParams = textureView.layoutParams
        }.exceptionOrNull()?.let {
            Logger2.w("OutStreamVideoAdPlayback", "setMarginsInternally is failed. error: ${it.message}")
        }
    }

    /**
     * Forwards to the texture view; 48 combines the horizontal-center (16) and vertical-center
     * (32) anchors, and the options apply at that view's next layout.
     */
    fun setTransformOptions(
        anchorType: Int = 48,
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Float = 0f,
        translateY: Float = 0f
    ) {
        textureView.setTransformOptions(anchorType, targetWidth, targetHeight, translateX, translateY)
    }

    fun showOverlayView() {
        adOverlayView.alpha = 1f
    }

    /**
     * Player values must be captured before release, since release drops the player state that
     * restore later rebuilds.
     */
    fun suspend(adsManager: VideoAdsManager) {
        playWhenReady = videoPlayer.playWhenReady
        muted = videoPlayer.muted
        adProgress = getAdProgress().copy(bufferedTimeMillis = -1)
        adsManager.pause()
        videoPlayer.release()
    }

    /**
     * Reports each touch to the touch-detection utility, then dispatches it as usual.
     */
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Translates player events into ad callbacks, but only while media is loaded.
     */
    private inner class PlaybackListener: PlayerEventListener {
        override fun onMuteChanged(muted: Boolean) {
            this@OutStreamVideoAdPlayback.muted = muted
            currentAdMediaInfo?.let { adMediaInfo ->
                listeners.forEach {
                    it.onMuteChanged(adMediaInfo, muted)
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            currentAdMediaInfo?.let { adMediaInfo ->
                when (playbackState) {
                    PlaybackState.PREPARING -> listeners.forEach {
                        it.onBuffering(adMediaInfo)
                    }
                    PlaybackState.PREPARED -> listeners.forEach {
                        it.onPrepared(adMediaInfo)
                    }
                    PlaybackState.PLAYING -> {
                        when(playerState) {
                            // A play from NONE or PLAYING is a fresh start; from PAUSED it is a
                            // resume.
                            PlayerState.STATE_NONE, PlayerState.STATE_PLAYING -> listeners.forEach {
                                it.onPlay(adMediaInfo)
                            }
                            PlayerState.STATE_PAUSED -> listeners.forEach {
                                it.onResume(adMediaInfo)
                            }
                            else -> {}
                        }
                        playerState = PlayerState.STATE_PLAYING
                    }
                    // A pause counts only after a play, so repeated pauses or a pause before
                    // playback notify nobody.
                    PlaybackState.PAUSED -> if (playerState == PlayerState.STATE_PLAYING) {
                        listeners.forEach {
                            it.onPause(adMediaInfo)
                        }
                        playerState = PlayerState.STATE_PAUSED
                    }
                    PlaybackState.ENDED -> {
                        listeners.forEach {
                            it.onEnded(adMediaInfo)
                        }
                        // Clearing progress and media makes later getAdProgress calls return
                        // NOT_READY and ignores further player events until the next loadAd.
                        adProgress = VideoProgressUpdate.NOT_READY
                        currentAdMediaInfo = null
                        playerState = PlayerState.STATE_NONE
                    }
                    else -> {}
                }
            }
        }

        /**
         * Wraps the throwable as a video play error; errors raised with no loaded media are
         * dropped.
         */
        override fun onPlayerError(error: Throwable) {
            currentAdMediaInfo?.let { adMediaInfo ->
                listeners.forEach {
                    it.onError(adMediaInfo, VideoAdPlayError(AdErrorCode.VIDEO_PLAY_ERROR, error))
                }
            }
        }
    }
}
