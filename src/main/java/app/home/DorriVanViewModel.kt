/*
 * Keeps one ChangeTrackingLiveData holding a nullable string map, returned by reference through a
 * getter and replaced by setDorriVanInfo.
 */
package app.home

import androidx.lifecycle.ViewModel
import app.notify.ChangeTrackingLiveData

class DorriVanViewModel : ViewModel() {
  private val landingInfo = ChangeTrackingLiveData()
  val dorriVanLandingInfo: ChangeTrackingLiveData
    get() = landingInfo

  fun setDorriVanInfo(info: Map<String, String?>?){
    landingInfo.value = info
  }
}
