/*
 * Acts as the last issue step after a scan. If the hosting ProgressActivity has an interstitial ad
 * chain that loaded successfully, it shows that ad. Otherwise it goes straight to
 * AntivirusCompleteFragment. next() returns null, so no step follows this one.
 */
package antivirus.scan3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.ProgressActivity
import app.ads.mediation.LoadState
import issue.IssueStep
import app.progress.BaseScreenFragment

class ProgressAdFragment : BaseScreenFragment(), IssueStep {

    override fun next(): IssueStep? = null

    override fun setupContent() {
        // The safe cast yields null under any other host activity, and then the ad is skipped.
        val adChain = (activity as? ProgressActivity)?.interstitialAdChain
        if (adChain != null && adChain.currentState == LoadState.LoadSuccess) {
            adChain.show()
            // After the ad is shown, this method does not navigate to the complete page.
            return
        }
        nextFragment()
    }

    override fun nextFragment() {
        // newInstance relies on AntivirusCompleteFragment having a public no-argument constructor.
        val newFragment = AntivirusCompleteFragment::class.java.newInstance()
        // activity!! throws if the fragment is detached when this runs.
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.replace(R.id.layout_body, newFragment)
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, in which case the change may not survive a restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
