/*
 * Reads an image's metadata on the IO dispatcher and publishes it through a LiveData on the main
 * thread. When the detail has both coordinates, a background reverse-geocode follows and may
 * publish a second, address-filled copy. Each edit (removing device info or location, changing the
 * date and time) goes through one helper that reports its EditKind on either the success or the
 * failure channel.
 */
package app.telvator

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.LoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.media.ExifReader
import app.media.ExifWriter
import app.media.DalteNiaDetail
import app.notify.ChangeTrackingLiveData
import java.util.Locale

class DetailViewModel(appContext: Context) : LoadingViewModel() {

    private val context: Context = appContext
    internal val reader = ExifReader()
    @JvmField internal val store = ExifWriter(appContext)
    internal val detailData = MutableLiveData<DalteNiaDetail>()

    val detail: LiveData<DalteNiaDetail> = detailData
    /**
     * Both channels receive the EditKind of the finished edit, so one observer can tell which
     * action a message belongs to.
     */
    val editSuccess = ChangeTrackingLiveData()
    val editFailure = ChangeTrackingLiveData()

    enum class EditKind {
        LOCATION, DATETIME, DEVICE
    }

    /**
     * The callback runs on the IO dispatcher, and runCatching turns any exception it throws into a
     * failure post of the same kind. postValue is needed here because the result is posted from a
     * background thread.
     */
    private fun runEdit(
        filePath: String,
        kind: EditKind,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { callback(filePath) }
                .onSuccess { editSuccess.postValue(kind) }
                .onFailure { editFailure.postValue(kind) }
        }
    }

    fun deleteDeviceInfo(filePath: String) {
        runEdit(filePath, EditKind.DEVICE) { path ->
            store.deleteDeviceInfo(path)
        }
    }

    fun deleteLocation(filePath: String) {
        runEdit(filePath, EditKind.LOCATION) { path ->
            store.deleteLocation(path)
        }
    }

    /**
     * The read runs off the main thread, and publishDetail switches to Main only for the
     * assignment.
     */
    fun loadDetail(filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val detail = reader.read(filePath)
            publishDetail(detail)
        }
    }

    fun updateDateTime(
        filePath: String,
        newMillis: Long
    ) {
        runEdit(filePath, EditKind.DATETIME) { path ->
            store.updateDateTime(path, newMillis)
        }
    }

    /**
     * This is a suspend function because it must wait on the switch to Main. The first emission
     * keeps the unchanged location text.
     */
    suspend fun publishDetail(detail: DalteNiaDetail) {
        withContext(Dispatchers.Main) { detailData.value = detail }
        val lat = detail.latitude
        val lng = detail.longitude
        // The address lookup runs in the background once coordinates are known.
        if (lat != null && lng != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val address = reverseGeocode(lat, lng)
                // A second emission replaces the first with an address-filled copy, unless newer
                // detail was shown meanwhile. The location
                // text stays as it was when no address could be found.
                withContext(Dispatchers.Main) {
                    if (detailData.value === detail) {
                        detailData.value = detail.copy(location = address ?: detail.location)
                    }
                }
            }
        }
    }

    internal fun reverseGeocode(
        latitude: Double,
        longitude: Double
    ): String? {
        // Without a geocoder service, or on any exception (which is logged), this returns null,
        // and the caller then keeps the original location.
        if (!Geocoder.isPresent()) {
            return null
        }
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            // Only the first line of the first match is used, so a null or empty result list gives
            // null.
            addresses?.firstOrNull()?.getAddressLine(0)
        } catch (error: Exception) {
            Logger2.exception(error)
            null
        }
    }
}
