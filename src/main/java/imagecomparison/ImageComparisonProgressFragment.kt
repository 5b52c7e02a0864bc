/*
 * Shows the progress screen of the image-comparison scan inside a parent fragment that owns the
 * shared ImageCleanViewModel. onCreate takes that view model from the parent and, when a network
 * is available, prepares an interstitial ad. onCreateView attaches a mediation ad placement to the
 * binding. onViewCreated sets the texts, wires close and cancel, and observes the view model's
 * progress type. onStop may raise a progress notification when the user leaves while the scan
 * still runs.
 */
package imagecomparison

import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ads.interstitial.InterstitialAds
import app.databinding.FragmentProgressingLayoutBinding
import app.ad.list.ProgressIssueItem
import app.imagecompare.ImageComparisonController
import app.imagecompare5.FilesProgressStep
import app.imagecompare6.ImageCleanViewModel
import app.imagecompare6.ImageComparisonContainerPageFragment
import app.navigation.BaseBindingFragment
import app.util4.NetworkUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import summary.SummaryProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import ui.host.FragmentHost

@FirebaseEvent
class ImageComparisonProgressFragment : BaseBindingFragment<FragmentProgressingLayoutBinding>(), FragmentHost {

    /**
     * Assigned in onCreate, so it must not be read before then.
     */
    override lateinit var viewModel: ImageCleanViewModel
    lateinit var mProgressingAdapter: FlexibleAdapter<ProgressIssueItem>

    override fun getLayoutResId(): Int = R.layout.fragment_progressing_layout
    override fun getTitleStringId(): Int = R.string.tab_title_empty

    @JvmField
    val summaryProvider = SummaryProvider()

    /**
     * One entry per FilesProgressStep, in declaration order, holding each step's filesProgress
     * value.
     */
    @JvmField
    val tasks = FilesProgressStep.values().mapTo(ArrayList()) { it.filesProgress }

    /**
     * The analytics label and parameters are fixed for this screen and ignore the event and
     * annotation.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = "SV04_Photo_Clean"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = AnalyticsEvents.INSTANCE.getParam("SV_Pc_Progress")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the parent fragment, so every child that asks the same parent
        // gets the same instance. requireParentFragment throws if this fragment has no parent.
        viewModel = ViewModelProvider(requireParentFragment()).get(ImageCleanViewModel::class.java)

        activity?.run {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // The ad completion callback is empty, so nothing here reacts when the
                // interstitial finishes loading.
                InterstitialAds.init(this, AdvertisementPlacementId.ImageComparisonProgress, { })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Uses the same placement id as the interstitial set up in onCreate.
        requireBinding().displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.ImageComparisonProgress)
        return rootView
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

        // While the scan is still running and the container page is not in front, show the progress notification.
        if (activity?.supportFragmentManager?.findFragmentByTag(ImageComparisonContainerPageFragment::class.java.canonicalName) != null) {
            activity?.supportFragmentManager?.findFragmentByTag(ImageComparisonContainerPageFragment::class.java.canonicalName)?.let {
                if (!it.isResumed) {
                    val showPageBox = viewModel.showPageEvent.value
                    // The nullable cast yields null when there is no show-page event. A null page
                    // is not LIST_GROUP, so it can still lead to a notification.
                    val selectedPage = (showPageBox?.peekContent() as ImageComparisonContainerPageFragment.ImageComparisonPage?)
                    // The notification is skipped while the list-group page is the selected page.
                    // It is shown only while a comparison task exists and has not been cancelled.
                    if (selectedPage != ImageComparisonContainerPageFragment.ImageComparisonPage.LIST_GROUP) {
                        val coroutineTask = ImageComparisonController.getImageComparisonCoroutineTask()
                        if (coroutineTask != null && !coroutineTask.isCancelled()) {
                            ImageComparisonController.notifyProgressNotification(true)
                        }
                    }
                }
            }
        }

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fileProgressTypes = FilesProgressStep.values().map {
            // The !! throws if any step has no title resource.
            ProgressIssueItem(it.filesProgress.toString(), getString(it.filesProgress.titleRes!!))
        }

        mProgressingAdapter = FlexibleAdapter(fileProgressTypes)

        requireBinding().layoutCustomHeaderBar.setOnClickClose {
            activity?.finish()
        }

        requireBinding().tvPercent.setText(getString(R.string.image_comparison_progress_searching))
        requireBinding().tvTitle.setText(getString(R.string.image_comparison_title))
        requireBinding().tvSubtitle.setText(getString(R.string.image_comparison_summary_scan_prepare))
        // Cancel stops the comparison task before finishing the activity, while the header close
        // button only finishes the activity.
        requireBinding().textCancel.setOnClickListener {
            ImageComparisonController.cancelImageComparisonTask()
            activity?.finish()
        }

        val coroutineTask = ImageComparisonController.getImageComparisonCoroutineTask()
        // The task is fetched once, when the view is created, and passed to the observer even if
        // it is null. The observer is bound to the view lifecycle.
        viewModel.progressType.observe(viewLifecycleOwner, ProgressObserver(0, this, coroutineTask))

    }


}
