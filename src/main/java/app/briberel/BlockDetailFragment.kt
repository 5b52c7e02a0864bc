/*
 * Shows one app's notification-block history: icon, name, and a paged list fed by HistoryViewModel
 * LiveData. onCreate reads the package and app name from the arguments before onViewCreated uses
 * them. An empty package name pops the page at once. onCreateView attaches the banner ad
 * placement, and onViewCreated wires the views, the adapter, the scroll listener and both LiveData
 * observers, then marks the app's entries read. Observers are bound to viewLifecycleOwner, so they
 * stop when the view is destroyed rather than the fragment.
 */
package app.briberel

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.block.ui.BlockHistoryAdapter
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import app.glide.AppIconLoader
import app.ads.interstitial.IgaWorksInterstitial
import ad.mediation.MediationAdPlacement
import app.navigation.BasePageFragment

@FirebaseEvent
class BlockDetailFragment : BasePageFragment() {

    companion object {
        /**
         * Argument key for the package whose history is shown; it is required, and an empty value
         * closes the page.
         */
        const val EXTRA_PACKAGE_NAME = "extra_noti_block_package_name"
        /**
         * Optional argument key; an empty value falls back to the page title.
         */
        const val EXTRA_APP_NAME = "extra_noti_block_app_name"
    }

    private lateinit var btnBack: ImageView
    private lateinit var imageAppIcon: ImageView
    private lateinit var textAppName: TextView
    lateinit var recyclerHistories: RecyclerView
    lateinit var textHistoryEmpty: TextView

    @JvmField var adapter: BlockHistoryAdapter? = null
    @JvmField var viewModel: HistoryViewModel? = null
    @JvmField var packageName = ""
    private var appName = ""

    override fun getLayoutResId(): Int = R.layout.fragment_page_noti_block_detail

    override fun getTitleStringId(): Int = R.string.noti_block_entry_title

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV20_Noti_Block"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("SV_Nb_Detail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing arguments or keys become an empty string rather than null.
        packageName = args?.getString(EXTRA_PACKAGE_NAME).orEmpty()
        appName = args?.getString(EXTRA_APP_NAME).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // super may return null, in which case the ad placement is skipped.
        if (view != null) {
            lateinit var displayAdvertisementLayout: DisplayAdLayout
            displayAdvertisementLayout = view.findViewById(R.id.display_advertisement_layout)
            // Sets obriVex to a MediationAdPlacement for BribeRelDetail.
            displayAdvertisementLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.BribeRelDetail)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any findViewById, so the lateinit view fields stay unassigned on this
        // path.
        if (packageName.isEmpty()) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return
        }

        btnBack = view.findViewById(R.id.btn_back)
        imageAppIcon = view.findViewById(R.id.image_view_app_icon)
        textAppName = view.findViewById(R.id.text_view_app_name)
        recyclerHistories = view.findViewById(R.id.recycler_histories)
        textHistoryEmpty = view.findViewById(R.id.text_history_empty)

        // viewModel stays null when the fragment has no context, which skips the observers and
        // markAllRead below.
        viewModel = context?.let { HistoryViewModel.of(this, it) }

        btnBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        textAppName.text = if (appName.isEmpty()) getString(getTitleStringId()) else appName

        // Clips the icon to its background's outline shape.
        imageAppIcon.clipToOutline = true
        AppIconLoader.loadAppIconDrawable(imageAppIcon.context, packageName, imageAppIcon)

        adapter = BlockHistoryAdapter()

        val layoutManager = LinearLayoutManager(context)
        recyclerHistories.layoutManager = layoutManager
        recyclerHistories.adapter = adapter
        // The listener receives the same layoutManager set above plus this fragment.
        recyclerHistories.addOnScrollListener(HistoryScrollListener(layoutManager, this))

        viewModel?.let { vm ->
            vm.histories?.observe(viewLifecycleOwner, Observer { items -> HistoryListUpdateFunction(this, 0).invoke(items) })
            // Both streams go through HistoryListUpdateFunction on this fragment, differing only
            // in its second argument, 0 or 1.
            vm.newHistoryMarker?.observe(viewLifecycleOwner, Observer { HistoryListUpdateFunction(this, 1).invoke(it) })
            // Called after both observers are registered.
            vm.markAllRead(packageName)
        }

        // The interstitial is initialised only while attached to an activity.
        activity?.let { act -> IgaWorksInterstitial.Companion.init(act, AdvertisementPlacementId.BribeRelDetail, AdLoadStateListener()) }
    }
}
