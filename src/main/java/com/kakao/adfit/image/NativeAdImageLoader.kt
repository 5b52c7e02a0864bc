package com.kakao.adfit.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.kakao.adfit.common.volley.VolleyError
import com.kakao.adfit.imageloader.ImageLoader2
import com.kakao.adfit.imageloader.ImageLoader2.ImageResponse
import com.kakao.adfit.imageloader.ImageLoader2.ImageResponseListener
import com.kakao.adfit.request.RequestQueueProvider
import com.kakao.adfit.support.ImageDisposable

/**
 * Image loader for native ads
 */
class NativeAdImageLoader private constructor(
    context: Context,
    private val mediaImageUrl: String?,
    private val holders: Map<String, ImageHolder>
) {
    private val loader: ImageLoader2 =
        RequestQueueProvider.getInstance(context).getImageLoader()

    // MediaSource 에 이미지 혹은 MediaWrapper 내부에 MediaImage 가 없다면 로딩이 완료된것으로 간주
    val isMediaImageLoaded: Boolean
        get() {
            val imageHolder = holders[mediaImageUrl]
            // This is false only when a holder for the media URL exists and has no bitmap. A
            // missing media URL counts as loaded.
            return !(imageHolder != null && !imageHolder.isLoaded)
        }

    val isAllImagesLoaded: Boolean
        get() = holders.all { it.value.isLoaded }

    constructor(
        context: Context,
        nativeAd: ValreLixViewModel
    ) : this(
        context = context,
        mediaImageUrl = when (val mediaSource = nativeAd.mediaSource) {
            is ValreLixViewModel.ImageAsset -> mediaSource.url
            is ValreLixViewModel.MediaWrapper -> mediaSource.image?.url
            else -> null
        },
        holders = HashMap<String, ImageHolder>().apply {
            // Holders are keyed by URL, so a main or icon image sharing the media URL reuses one
            // holder and is counted once.
            nativeAd.mediaSource.let {
                when (it) {
                    is ValreLixViewModel.ImageAsset -> this[it.url] = ImageHolder(it.url)
                    is ValreLixViewModel.MediaWrapper -> it.image?.let { im -> this[im.url] = ImageHolder(im.url) }
                    else -> {}
                }
            }
            nativeAd.mainImage?.url?.let { url ->
                this[url] = ImageHolder(url)
            }
            nativeAd.iconImage?.url?.let { url ->
                this[url] = ImageHolder(url)
            }
        }
    )

    /**
     * PreparingCallback 을 받아서,
     * 모든 이미지 로딩이 끝나고 미디어 이미지가 '성공적으로 다운로드' 되거나 캐시되었을 경우 onComplete 호출
     * 그렇지 않다면, 즉 미디어 이미지가 실패했다면 onFailure 호출
     *
     * PreparingCallback 에서 onCancel, onFailure, onComplete 셋중 하나만 호출됨
     *
     * 하나라도 로딩이 끝나지 않았을 경우, 로딩 cancel 이 가능한 Preparing Disposer 를 PreparingCallback 로
     * 전달
     */
    fun prepare(callback: PreparingCallback) {
        // An empty holder map also lands here, because all() on an empty map is true. This keeps
        // the pending count given to ImageCountingCallback above zero, and no onPreparing is sent.
        if (isAllImagesLoaded) {
            callback.onComplete()
            return
        }
        val callbackOnce = OncePreparingCallback(callback)
        val loadingDisposables = ArrayList<ImageDisposable>(holders.size)
        val imageCountingCallback = ImageCountingCallback(
            list = loadingDisposables,
            owner = this,
            completion = callbackOnce,
            pending = holders.size,
        )
        // Loads can finish synchronously, for example from a cached bitmap, and lower pending
        // while this loop runs. With 3 holders and 2 cached, pending is 1 after the loop.
        holders.forEach {
            it.value.load(loader, imageCountingCallback)
        }

        // Once a final callback has fired, the once-wrapper drops onPreparing, so a synchronous
        // media failure sends no disposer.
        if (imageCountingCallback.pending > 0) {
            // 진행 중인 이미지 로딩을 모두 취소하고 onCancel 전달
            callbackOnce.onPreparing(ImageDisposable {
                for (item in loadingDisposables) {
                    item.cancel()
                }
                callbackOnce.onCancel()
            })
        }
    }

    internal class ImageCountingCallback(
        private val list: java.util.ArrayList<ImageDisposable>,
        private val owner: NativeAdImageLoader,
        private val completion: OncePreparingCallback,
        var pending: Int  // must non-zero
    ) :
        ImageLoadCallback {

        /**
         * onStart comes after a cancel and does not lower pending. Cancelled loads therefore never
         * reach completion, and onCancel covers them.
         */
        override fun onStart(url: String) {
            // no-op
        }

        override fun onLoading(url: String, loadingDisposer: ImageDisposable) {
            list.add(loadingDisposer)
        }

        override fun onLoaded(url: String, imageBitmap: Bitmap) {
            onSingleFinished()
        }

        override fun onFailed(url: String, error: Exception) {
            // A media failure ends preparation without lowering pending. The once-wrapper then
            // ignores any later onComplete or onFailure from the other images.
            if (url == owner.mediaImageUrl) {
                // 미디어 이미지 로딩 실패시 바로 failure callback 호출
                completion.onFailure()
            } else {
                // 일반 이미지에 대해서는 pending 만 낮추고, 그러한 낮추 결과,
                // pending 이 결국 0 이 되면, media 이미지가 되었다면 onComplete 콜백
                onSingleFinished()
            }
        }

        private fun onSingleFinished() {
            var pending = pending
            this.pending = --pending
            if (pending == 0) {
                // A failed non-media image still lowers the count, so only the media image decides
                // between complete and failure.
                if (owner.isMediaImageLoaded) {
                    completion.onComplete()
                } else {
                    // media image not loaded
                    completion.onFailure()
                }
            }
        }
    }

    fun loadImage(url: String, callback: ImageLoadCallback) {
        val imageHolder = holders[url]
        if (imageHolder != null) {
            imageHolder.load(loader, callback)
            return
        }
        // 등록되지 않은 URL 이면 메인 스레드에서 onFailed 전달
        Handler(Looper.getMainLooper()).post {
            callback.onFailed(
                url, RuntimeException("Image url is not initialized. [url = $url]")
            )
        }
    }

    interface ImageLoadCallback {
        fun onStart(url: String) {
            // no-op
        }
        /**
         * 이미지 다운로드에 성공했을 때 호출됩니다.
         * @param url 다운로드 성공한 이미지 URL
         * @param image 다운로드한 이미지 비트맵
         */
        fun onLoaded(url: String, image: Bitmap)

        /**
         * 이미지 다운로드에 실패했을 때 호출됩니다.
         * @param url 다운로드 실패한 이미지 URL
         * @param error 에러 정보
         */
        fun onFailed(url: String, error: Exception)

        /**
         * 아직 메모리에 로딩되지 않았을 시, 로딩 취소가 가능한 Disposer 를 API 유저에게 전달해줌
         */
        fun onLoading(url: String, loadingDisposer: ImageDisposable) {
            // no-op
        }
    }

    interface PreparingCallback {

        /**
         * 광고 데이터의 이미지 로딩이 완료되었습니다.
         */
        fun onComplete() {
            // no-op
        }

        fun onPreparing(preparingDisposer: ImageDisposable) {
            // no-op
        }

        /*
         * 만약 디스크/네트워크 로딩이 있었으나, 해당 로딩이 모두 취소 상태가 되었다면 호출
         * onComplete, onFailure 는 호출되지 않음.
         */
        fun onCancel()

        /**
         * 로딩 시도하였지만 로딩이 실패했을 때 호출됩니다.
         */
        fun onFailure()
    }

    /**
     * @param url 이미지 로딩 URL
     */
    class ImageHolder(val url: String) {
        var bitmap: Bitmap? = null

        val isLoaded: Boolean
            get() = bitmap != null

        fun load(loader: ImageLoader2, callback: ImageLoadCallback) {
            // A bitmap from an earlier load is reported at once, with no onLoading.
            bitmap?.let { // if success response cached
                callback.onLoaded(url, it)
                return
            }
            val callbackOnce = OnceImageLoadCallback(callback)
            val imageResponse = loader.get(url, object : ImageResponseListener {
                override fun onResponse(response: ImageResponse, isImmediate: Boolean) {
                    // A response with no bitmap is skipped. Only a non-null bitmap is stored and
                    // reported.
                    val imageBitmap = response.bitmap ?: return
                    bitmap = imageBitmap
                    callbackOnce.onLoaded(url, imageBitmap)
                }

                override fun onErrorResponse(error: VolleyError) {
                    // If a bitmap was already stored, a later error is reported as a success.
                    bitmap?.apply {
                        callbackOnce.onLoaded(url, this)
                    } ?: callbackOnce.onFailed(url, error)
                }
            })
            // A null bitmap on the returned response means the image was not ready yet, so the
            // caller gets a disposer. Its onStart call uses up the once-wrapper, so a result
            // arriving after cancel is never delivered.
            if (imageResponse.bitmap == null) {
                callbackOnce.onLoading(url, ImageDisposable {
                    imageResponse.cancel()
                    callbackOnce.onStart(url)
                })
            }
        }
    }

    /**
     * The first of onLoaded, onFailed or onStart clears the callback. After that every call,
     * onLoading included, is dropped.
     */
    class OnceImageLoadCallback(callback: ImageLoadCallback) :
        ImageLoadCallback {
        private var callback: ImageLoadCallback? = callback
        private val startTimeMillis = SystemClock.elapsedRealtime()

        override fun onLoading(url: String, loadingDisposer: ImageDisposable) {
            callback?.onLoading(url, loadingDisposer)
        }

        override fun onLoaded(url: String, imageBitmap: Bitmap) {
            callback?.let {
                callback = null
                it.onLoaded(url, imageBitmap)
            }
        }

        override fun onFailed(url: String, error: Exception) {
            callback?.let {
                callback = null
                it.onFailed(url, error)
            }
        }

        override fun onStart(url: String) {
            callback?.let {
                callback = null
                it.onStart(url)
            }
        }

    }

    class OncePreparingCallback(callback: PreparingCallback) :
        PreparingCallback {
        private var callback: PreparingCallback? = callback
        private val startTimeMillis = SystemClock.elapsedRealtime()
        override fun onPreparing(preparingDisposer: ImageDisposable) {
            callback?.onPreparing(preparingDisposer)
        }

        // all, total loading cancel
        override fun onCancel() {
            callback?.let {
                callback = null
                it.onCancel()
            }
        }

        override fun onFailure() {
            callback?.let {
                callback = null
                it.onFailure()
            }
        }

        override fun onComplete() {
            callback?.let {
                callback = null
                it.onComplete()
            }
        }
    }

    companion object
}
