package app.telvator

import app.media.DalteNiaDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Only applies the address while the shown detail still has the same location.
class ReverseGeocodeAction(private val viewModel: DetailViewModel, private val lat: Double, private val lng: Double, private val result: DalteNiaDetail) {
    suspend fun execute() {
        // A null address applies nothing.
        val address = viewModel.reverseGeocode(lat, lng) ?: return
        withContext(Dispatchers.Main) {
            // Checked after the lookup, so a detail switched to another location meanwhile is not
            // overwritten.
            if (viewModel.detailData.value?.location == result.location) {
                viewModel.detailData.value = result.copy(address)
            }
        }
    }
}
