/*
 * A fragment base that always inflates the same interstitial page layout and calls the subclass's
 * setupContent once that view exists. On every resume it checks whether interstitial ads are
 * enabled. If they are not, it calls nextFragment right away. Subclasses supply both hooks.
 */
package app.progress

import analytics.ScreenTarget
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core2.AdType
import app.core2.UserModeManager
import app.databinding.InterstitialPageBinding
import app.event.EventListener
import com.dorvira.alyac.event.Event
import org.greenrobot.eventbus.ThreadMode

abstract class BaseScreenFragment : Fragment(), ScreenTarget, EventListener {

    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun fragmentOnBackPressed(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot false, the container only supplies layout params, and the fragment
        // manager attaches the returned view.
        return InterstitialPageBinding.inflate(inflater, container, false)!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The subscription delivers events on the main thread. The body is empty here, so events are
     * ignored unless a subclass overrides it.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Event) {
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * This check repeats on every resume, so nextFragment can be called more than once while ads
     * stay off.
     */
    override fun onResume() {
        super.onResume()
        // Skip straight to the next page when interstitial ads are disabled
        if (!UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) { nextFragment() }
    }

    abstract fun nextFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after inflation, so setupContent can rely on the page's views being present.
        setupContent()
    }

    abstract fun setupContent()
}
