/*
 * Parses a remote-config JSON string with Gson into an interval string and a list of per-fragment
 * entries. getParseData reads the string from the config manager and turns it into one
 * PausedScreenConfig, or returns null when there is nothing usable.
 */
package app.home

import app.core2.AppConfig as RemoteConfigManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class PausedScreenConfig(
	@SerializedName("interval")
	val interval:String = "-1",

	@SerializedName("fragmentInfos")
	val fragmentInfos: List<FragmentInfo> = emptyList()
) {
	override fun toString(): String {
		return "SpecificPausedScreenForLanding(interval=$interval, fragmentInfos=$fragmentInfos)"
	}

	companion object {
		/**
		 * Returns null both when the remote value is empty and when Gson rejects it with
		 * JsonSyntaxException; other exception types are not caught here.
		 */
		fun getParseData(): PausedScreenConfig? {
			val specificPausedScreenForLanding = RemoteConfigManager.specificPausedScreenForLanding
			return if (specificPausedScreenForLanding.isNotEmpty()) {
				try {
					Gson().fromJson(specificPausedScreenForLanding, PausedScreenConfig::class.java)
				} catch (e: JsonSyntaxException) {
					null
				}
			} else {
				return null
			}
		}
	}

	/**
	 * One entry per fragment in the JSON list, read from keys that match the property names.
	 */
	data class FragmentInfo(
		@SerializedName("featureEnable")
		val featureEnable: Boolean = false,

		@SerializedName("analyticsEnable")
		val analyticsEnable: Boolean = false,

		@SerializedName("fragmentName")
		val fragmentName: String = "",

		@SerializedName("eventName")
		val eventName: String = ""
	)

}
