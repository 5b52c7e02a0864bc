/*
 * Shows an exit dialog holding an AppLovin MREC banner when the user leaves the app. prepareEndAd
 * must run first: it builds the ad view and a non-cancelable dialog with a transparent background,
 * then starts loading the ad. loadEndAd later moves the ad view into the dialog, wires both
 * buttons and the show and dismiss listeners, and opens the dialog only for certain values of
 * state. In every other case, or when the AdsEnd feature is off, it calls the MainEndAdCallback's
 * back-press handling instead. finish destroys the ad view and resets state to NONE.
 */
package ads

import advertisement.AdHolder
import advertisement.AdViewListener
import advertisement.BaseAdvertisement
import advertisement.EndAdListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.AdType
import app.core2.UserModeManager
import app.home.MainEndAdCallback
import app.advertisement.unit.AdPlacements
import banner.DefaultBannerAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import placement.PlacementResolver
import vallavik.MultiActionClickListener
import ads.overlay.SwitchClickListener
import java.lang.ref.WeakReference

class MaxEndAdvertisement(context: Context) :
    BaseAdvertisement(context) {
    /**
     * loadEndAd shows the dialog only for LoadSuccess and Dismiss, and finish resets the value to
     * NONE.
     */
    enum class State {
        NONE, LoadSuccess, LoadFail, Click, Dismiss, ShowSuccess, ShowFail, Impression,
        AppEndCancel, AppEndAgree, Premium
    }

    @JvmField
    val placementId = "full_max"
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var adView: MaxAdView? = null
    @JvmField
    var state = State.NONE
    /**
     * A single listener per instance, attached to every ad view that prepareEndAd creates.
     */
    @JvmField
    val listener = MaxEndAdListener(this)
    override fun getPlacementValues(): PlacementResolver = AdPlacements.Max

    override fun loadEndAd(
        activity: WeakReference<Activity?>,
        advertisementResultCallback: AdViewListener,
        advertisementEndingInterstitialCallback: WeakReference<EndAdListener?>
    ) {
        // When the feature is off, no dialog is built and the callback's back-press handling runs
        // directly.
        if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsEnd)) {
            // If the activity is gone, or dialog or adView is still null because prepareEndAd has
            // not run, nothing happens and no callback is called.
            if (activity.get() != null) {
                dialog?.let { dialog ->
                    adView?.let { adView ->
                        (adView.parent as RelativeLayout?)?.removeView(adView)
                        // The frame is passed to the cancel button's listener along with the
                        // dialog and the ad view.
                        val frame = dialog.findViewById<RelativeLayout>(R.id.frame_layout_custom_dialog_content)
                            .apply { addView(adView) }
                        dialog.findViewById<TextView>(R.id.dialog_content_txt).apply {
                            text = context.getString(R.string.dialog_max_advertisement_title)
                        }

                        dialog.findViewById<ButtonTypefaceTextView>(R.id.button_negative_button).apply {
                            text = context.getString(R.string.label_cancel)
                            setOnClickListener(
                                MultiActionClickListener(2, this@MaxEndAdvertisement, dialog, frame, adView)
                            )
                        }

                        dialog.findViewById<PrimaryProcessButton>(R.id.button_positive_button).apply {
                            setTitle(context.getString(R.string.label_exit))
                            setOnClickListener(
                                SwitchClickListener(8, this@MaxEndAdvertisement, dialog)
                            )
                        }
                        // These listeners are set again on every call and replace the ones set
                        // before.
                        dialog.setOnShowListener(DialogShowListener(this, advertisementResultCallback))
                        dialog.setOnDismissListener(DialogDismissListener(this, advertisementEndingInterstitialCallback, adView))

                        // Example: when state is NONE or LoadFail, the dialog stays hidden and the
                        // back-press handling runs instead. Dismiss is accepted so the dialog can
                        // open again after an earlier close.
                        if (state == State.LoadSuccess || state == State.Dismiss) {
                            // This guard keeps a second call from showing a dialog that is already
                            // open.
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        } else {
                            (advertisementEndingInterstitialCallback.get() as MainEndAdCallback?)?.adsEndingOnBackPressed()
                        }
                    }
                }
            }
        } else {
            (advertisementEndingInterstitialCallback.get() as MainEndAdCallback?)?.adsEndingOnBackPressed()
        }
    }

    override fun getAdView(
        advertisementPlacementProvidable: AdHolder, advertisementResultCallback: AdViewListener
    ): DefaultBannerAd {
        throw NullPointerException()
    }

    override fun initialize(context: Context) {
    }

    public override fun prepareEndAd(activity: Activity) {
        adView = MaxAdView(
            AdPlacements.Max.endAdPlacement, MaxAdFormat.MREC, activity
        ).apply {
            setListener(listener)
            // dpToPx scales the size by screen density, so at density 2.0 the 300x250 dp view
            // becomes 600x500 px.
            layoutParams = ConstraintLayout.LayoutParams(
                AppLovinSdkUtils.dpToPx(context, 300), AppLovinSdkUtils.dpToPx(
                    context, 250
                )
            )
            setPlacement("AppEnd")
        }
        // The dialog is created from the activity passed in, not from the constructor's context.
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(layoutInflater.inflate(R.layout.custom_dialog_end_advertisement_2, null))
            // Back presses and outside touches cannot close the dialog, so only its buttons can.
            setCancelable(false)
        }
        // Loading starts after the listener is attached, so the load callbacks reach it.
        adView?.loadAd()
    }

    public override fun finish() {
        adView?.destroy()
        // After this reset, a later loadEndAd skips the dialog until state becomes LoadSuccess or
        // Dismiss again.
        state = State.NONE
    }
}
