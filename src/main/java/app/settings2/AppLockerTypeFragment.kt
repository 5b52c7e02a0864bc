/*
 * Shows the app-lock settings page as a list of preference cards. The inner adapter rebuilds its
 * list on every getItems call. The usage-type item comes first, then a fingerprint item only when
 * the device can use it, and the recommend-new-installed-app item last. getItemViewType indexes
 * into that same freshly built order, so positions and view types stay aligned. onResume calls
 * notifyDataSetChanged, so the device checks run again each time the page returns to the
 * foreground.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.navigation.BaseCardViewPageFragment
import app.settings.ActionRegistry
import app.util4.VersionChecks
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

class AppLockerTypeFragment : BaseCardViewPageFragment() {

    /**
     * Created once per fragment and handed to the base page through getCardAdapter, so the refresh
     * in onResume acts on the same instance.
     */
    private val adapter = AppLockerPreferenceAdapter()

    override fun getTitleStringId(): Int = R.string.setting_applocker_type

    override fun getLayoutResId() = R.layout.fragment_page_setting_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)

        var resultLayout: View? = null
        // When the base returns no view, nothing is wired and null is returned.
        layout?.let {
            resultLayout = it
            // Stores the header in the inherited headerBarLayout field; its close action dismisses
            // this page.
            headerBarLayout = it.findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar).apply {
                setTitle(getString(R.string.setting_applocker_type))
                setOnClickClose { dismiss() }
            }
        }
        return resultLayout
    }

    override fun getCardAdapter(): EventBusStop = adapter

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    override fun getParameter(event: Event?, actionAnnotation: Annotation?): Bundle? = null

    override fun getCustomLabel(event: Event?, actionAnnotation: Annotation?): String = ""

    private inner class AppLockerPreferenceAdapter : EventBusStop() {

        override fun getItemViewType(position: Int): Int {
            val suggestionItem = getItems()[position]
            // The registry maps the item's itemType to a preference view type, whose value is
            // again keyed by that itemType.
            return CardViewRegistry.INSTANCE.getPreferenceViewType(suggestionItem.itemType).value(suggestionItem.itemType)
        }

        override fun getItems(): List<SuggestionItem> {
            // Example: a pre-R device with a sensor but no enrolled fingerprint yields two items,
            // so position 1 is the recommend-new-installed-app item.
            val items = ArrayList<SuggestionItem>().apply {
                this.add(ActionRegistry.AppLockerUsingType.getItem())
                // From R on, BiometricManager is asked about strong biometrics only.
                // Below that, FingerprintManagerCompat needs both hardware and at
                // least one enrolled fingerprint.
                if (VersionChecks.isOverR()) {
                    val biometricManager = MainApplication.getInstance().baseContext.let {
                        BiometricManager.from(it)
                    }

                    // 바이오 인증 지원 여부
                    if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                        this.add(ActionRegistry.AppLockerUseFingerprint.getItem())
                    }

                } else {
                    val fingerprintManager =
                        FingerprintManagerCompat.from(MainApplication.getInstance().baseContext)
                    if (fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()) {
                        this.add(ActionRegistry.AppLockerUseFingerprint.getItem())
                    }
                }
                this.add(ActionRegistry.AppLockerRecommendNewInstalledApp.getItem())
            }

            return items
        }

    }

}
