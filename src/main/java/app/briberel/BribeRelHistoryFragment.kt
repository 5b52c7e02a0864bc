/*
 * Shows the notification history tab: one RecyclerView joins a header (filter keyword chips and
 * the auto-delete day count), a hidden empty view and the history list through a ConcatAdapter.
 * The view model comes from HistoryViewModel.of, and its notifications, keywords and
 * selectedKeyword are observed for the view's lifetime, each through a BribeRelHistoryCallback
 * given this fragment and a distinct index. The auto-delete text is filled once the views exist
 * and again on each resume.
 */
package app.briberel

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.BasePageFragment
import app.prefs.BribeRelPref

import analytics.AnalyticsEvents
import analytics.FirebaseEvent

import ad.mediation.MediationAdPlacement

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event


import app.block.ui.ContentViewAdapter
import app.block.ui.HistoryAdapter
import app.block.ui.KeywordChipAdapter

@FirebaseEvent
internal class BribeRelHistoryFragment: BasePageFragment() {
    lateinit var recyclerHistoryApps: RecyclerView
    lateinit var recyclerFilterChips: RecyclerView
    lateinit var historyAppsAdapter: HistoryAdapter
    lateinit var filterChipsAdapter: KeywordChipAdapter
    lateinit var emptyAdapter: ContentViewAdapter
    lateinit var textAutoDeleteDays: TextView
    var viewModel: HistoryViewModel? = null

    override fun getLayoutResId(): Int = R.layout.fragment_tab_noti_block_history
    override fun getTitleStringId(): Int = R.string.noti_block_tab_history

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV20_Noti_Block"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle =
        AnalyticsEvents.INSTANCE.getParam("SV_Nb_Deleted")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ad layout gets its placement for BribeRelList only when the base class inflates a
        // view.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { rootView ->
            rootView.findViewById<DisplayAdLayout>(R.id.display_advertisement_layout).obriVex =
                MediationAdPlacement(AdvertisementPlacementId.BribeRelList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── findViewById ──
        recyclerHistoryApps = view.findViewById(R.id.recycler_history_apps)

        // 메인 리스트 첫 아이템을 헤더로 수납
        val headerView = layoutInflater.inflate(
            R.layout.inner_noti_block_history_header, recyclerHistoryApps, false
        )
        recyclerFilterChips   = headerView.findViewById(R.id.recycler_filter_chips)

        textAutoDeleteDays   = headerView.findViewById(R.id.auto_delete_days_txt)
        val emptyView     = layoutInflater.inflate(
            R.layout.inner_noti_block_history_empty, recyclerHistoryApps, false
        )

        // ── ViewModel ──
        viewModel = context?.let { HistoryViewModel.of(parentFragment ?: this, it) }

        // ── 자동삭제 TextView 설정 ──
        textAutoDeleteDays.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(BribeRelClickListener(0))
        }
        updateAutoDeleteText()

        // ── 어댑터 arguments ──
        filterChipsAdapter  = KeywordChipAdapter(BribeRelHistoryCallback(this, 0))
        recyclerFilterChips.adapter = filterChipsAdapter
        historyAppsAdapter  = HistoryAdapter(BribeRelHistoryCallback(this, 1))
        // The empty view starts hidden, so at first only the header and the history rows show.
        emptyAdapter        = ContentViewAdapter(emptyView).apply { setVisible(false) }

        // ── RV 설정 ──
        recyclerHistoryApps.apply {
            setHasFixedSize(true)
            // A null itemAnimator turns off change animations when rows update.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // The argument order fixes the rows: the header first, then the empty view, then the
            // history entries.
            val concatAdapter = ConcatAdapter(
                ContentViewAdapter(headerView),
                emptyAdapter,
                historyAppsAdapter,
            )
            adapter = concatAdapter

            addOnLayoutChangeListener(MinHeightLayoutListener(headerView, emptyView, 0))
        }

        // ── 알림 기록 관찰 ──
        viewModel?.notifications?.observe(viewLifecycleOwner, BribeRelHistoryCallback(this, 2))

        // ── 키워드 목록 관찰 ──
        viewModel?.keywords?.observe(viewLifecycleOwner, BribeRelHistoryCallback(this, 3))

        // ── 선택된 키워드 관찰 ──
        viewModel?.selectedKeyword?.observe(viewLifecycleOwner, BribeRelHistoryCallback(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Re-reads BribeRelPref.autoDeleteDays so that a value changed elsewhere shows when the
        // tab returns.
        updateAutoDeleteText()
    }

    fun updateAutoDeleteText() {
        // Guards against onResume or another caller running before onViewCreated assigns the
        // lateinit field, which would otherwise throw.
        if (!::textAutoDeleteDays.isInitialized) return
        textAutoDeleteDays.text = getString(R.string.date_format_days, BribeRelPref.autoDeleteDays)
    }

}
