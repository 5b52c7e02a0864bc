/*
 * Sets up the screen where a user picks what an image privacy scan looks for before it starts: a
 * time period, detection types in two lists, and one optional saved keyword. The choices are
 * restored from PrivacyPrefs and from VallaVikController's enabled types. Each checkbox,
 * select-all or keyword change goes back through updateStartScanButton, which recounts the
 * selection. It also decides whether the start button, the clear button and the premium bubble are
 * active. Pressing start may show a rewarded full-screen ad first. startScan then logs the
 * choices, passes them to VallaVikController and asks the shared ScanViewModel to move to the
 * progress screen.
 */
package vallavik

import ad.mediation.MediationAdPlacement
import ads.reward.RewardedAdManager
import vallavik.StateObserver
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AdType
import app.core2.UserModeManager
import app.databinding.VallaVikPrepareBinding
import app.detection.DetectionType
import app.event.EventType
import app.navigation.BaseBindingFragment
import app.privacy.PrivacyPrefs
import app.privacy.imagefilter.PrivacyDetectionItemDefinition
import app.privacy.imagefilter.VallaVikDetectionItems
import kotlinx.coroutines.Job
import app.resource.ResourceUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.card.component.CheckableCardView
import com.dorvira.alyac.user_interface.card.component.HorizontalCheckableCardView
import jalrilix.VallaVikController

@FirebaseEvent

class VallaVikPrepareFragment : BaseBindingFragment<VallaVikPrepareBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_page_privacy_image_prepare
    override fun getTitleStringId(): Int = R.string.page_title_privacy_image

    /**
     * Scoped to the parent fragment in onCreate, so the sibling screens of the scan flow use the
     * same instance; navigation between MAIN and PROGRESS goes through it.
     */
    private lateinit var flowViewModel: ScanViewModel

    private lateinit var importantAdapter: ImportantDetectionAdapter
    private lateinit var defaultAdapter: DefaultDetectionAdapter

    /**
     * True while a saved keyword is in effect. It locks the keyword input, keeps the add button
     * disabled and counts toward canStartScan.
     */
    private var isKeywordActive = false

    /**
     * Set to true just before a full-screen ad is requested and set back to false when showFullAd
     * reports failure; it is a plain public field, so code outside this class can read it.
     */
    @JvmField
    var isFullAdRequested = false

    /**
     * One Job per fragment instance, cancelled both on header close and in onDestroyView.
     */
    private val cancelableJob by lazy { Job() }

    /**
     * Converts 8 dp to whole pixels for the gaps between list items; at a density of 2.75 this
     * gives 22.0, which toInt turns into 22 px.
     */
    private val itemSpacingPx by lazy { (8 * resources.displayMetrics.density).toInt() }

    private val prepareCallback = MlkitInstallListener(this)

    /**
     * Registered on editKeyword in onViewCreated.
     */
    private val keywordWatcher = KeywordTextWatcher(this)

    /**
     * Restyles all four period buttons from the group's checked id, so exactly the checked one (if
     * any) gets the highlighted style and green colour.
     */
    fun updatePeriodButtonStyles() {
        val selectedId = binding.groupScanPeriod.checkedRadioButtonId
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.primary_color_green_text)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.gray400)

        listOf(
            binding.radioPeriod30Days,
            binding.radioPeriod90Days,
            binding.radioPeriod180Days,
            binding.radioPeriodAll
        ).forEach { button ->
            val isSelected = button.id == selectedId
            // setTextAppearance can apply the style's own text colour, so the colour is set after
            // it to make the chosen one stick.
            TextViewCompat.setTextAppearance(
                button,
                if (isSelected) R.style.font_style_sub_title2
                else R.style.font_style_pragraph1
            )
            button.setTextColor(if (isSelected) selectedColor else unselectedColor)
        }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV16_Sensitive_Detection"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Sd_Setting")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        flowViewModel = ViewModelProvider(requireParentFragment())[ScanViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is read only after super.onCreateView has inflated it.
        return super.onCreateView(inflater, container, savedInstanceState)
            .also {
                binding.displayAdLayout.obriVex = (
                    MediationAdPlacement(AdvertisementPlacementId.VallaVikPrepare)
                )
            }
    }

    /**
     * The header close: the page's pending work is cancelled and the flow returns to the main screen.
     */
    private fun navigateBack(job: Job) {
        // Cancelling before navigating ends any work tied to this page before the main screen
        // takes over.
        job.cancel()
        flowViewModel.navigateTo(ScanViewModel.Screen.MAIN)
    }

    override fun onDestroyView() {
        cancelableJob.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-empty stored keyword is shown as the active one and locks the input field; the
        // field itself always starts empty.
        val currentKeyword = PrivacyPrefs.keyword.trim()
        isKeywordActive = currentKeyword.isNotEmpty()
        binding.textViewKeyword.text = currentKeyword
        binding.layoutKeywordInfo.visibility = if (currentKeyword.isNotEmpty()) View.VISIBLE else View.GONE
        binding.editKeyword.setText("")
        setKeywordInputEnabled(currentKeyword.isEmpty())
        updateKeywordLength()
        updateAddKeywordButton()

        binding.editKeyword.addTextChangedListener(keywordWatcher)

        binding.btnKeywordAdd.setOnClickListener { onKeywordAddClicked() }
        binding.btnClearKeyword.setOnClickListener { resetKeyword() }

        with(binding.groupScanPeriod) {
            // The listener is attached before check() so that the restore also updates the styles
            // when it changes the selection.
            setOnCheckedChangeListener { _, _ -> updatePeriodButtonStyles() }
            val restoredPeriod = PrivacyPrefs.scanPeriodDays
            // Any stored value other than 90, 180 or -1 falls back to 30 days; a stored 60, for
            // example, selects the 30-day button.
            val restoredId = when (restoredPeriod) {
                90 -> R.id.radio_period_90_days
                180 -> R.id.radio_period_180_days
                -1 -> R.id.radio_period_all
                else -> R.id.radio_period_30_days
            }
            check(restoredId)
        }
        // RadioGroup.check does not fire the listener when the id is already checked, so the
        // styles are applied here explicitly as well.
        updatePeriodButtonStyles()

        with(binding.layoutCustomHeaderBar) {
            setTitle(getString(R.string.privacy_image_prepare_title))
            setOnClickClose { navigateBack(cancelableJob) }
        }

        // Types enabled in the controller come back pre-checked, so the previous scan's selection
        // carries over.
        val enabledTypes = VallaVikController.INSTANCE.getEnabledDetectionTypes()

        importantAdapter = ImportantDetectionAdapter(
            VallaVikDetectionItems.INSTANCE.getImportantItems().toDetectionItems(enabledTypes)
        )
        defaultAdapter = DefaultDetectionAdapter(
            VallaVikDetectionItems.INSTANCE.getDefaultItems().toDetectionItems(enabledTypes)
        )

        with(binding.recyclerViewImportant) {
            layoutManager = GridLayoutManager(context, 2)
            adapter = importantAdapter
            isNestedScrollingEnabled = false
            // Adds the spacing only if the list has none, so running this setup again on the same
            // RecyclerView does not stack gaps.
            if (itemDecorationCount == 0) addItemDecoration(
                GridSpacingDecoration(2, itemSpacingPx)
            )
        }

        with(binding.recyclerViewDefault) {
            layoutManager = LinearLayoutManager(context)
            adapter = defaultAdapter
            isNestedScrollingEnabled = false
            if (itemDecorationCount == 0) addItemDecoration(
                TopSpacingDecoration(itemSpacingPx)
            )
        }

        // Toggling any card refreshes that section's select-all label and the start button count.
        importantAdapter.onSelectionChanged = {
            updateImportantSelectAllButton()
            updateStartScanButton()
        }
        defaultAdapter.onSelectionChanged = {
            updateDefaultSelectAllButton()
            updateStartScanButton()
        }

        updateImportantSelectAllButton()
        updateDefaultSelectAllButton()
        updateStartScanButton()

        with(binding.btnImportantSelectOrClear) {
            setOnClickListener {
                importantAdapter.let {
                    // Toggles the whole section: if every item is checked they are all cleared,
                    // otherwise all are checked. An empty list never counts as all selected.
                    it.setAllChecked(!it.areAllSelected())
                    updateImportantSelectAllButton()
                    updateStartScanButton()
                }
            }
        }

        with(binding.btnDefaultSelectOrClear) {
            setOnClickListener {
                defaultAdapter.let {
                    it.setAllChecked(!it.areAllSelected())
                    updateDefaultSelectAllButton()
                    updateStartScanButton()
                }
            }
        }

        with(binding.btnStartScan) {
            setOnClickListener { requestStartScanWithRewardedAd() }
            setColorType(PrimaryProcessButton.ColorType.Green)
            setArrowVisibility(View.GONE)
            setBackgroundResource(R.drawable.shape_round_10dp)
        }
        // Applies the title and enabled state again now that the button's colour and background
        // are set.
        updateStartScanButton()

        // Clears both lists and the saved keyword together, then recounts, which leaves the start
        // and clear buttons disabled.
        binding.btnClearAll.setOnClickListener {
            importantAdapter.let {
                it.setAllChecked(false)
                updateImportantSelectAllButton()
                defaultAdapter.setAllChecked(false)
                updateDefaultSelectAllButton()
            }
            resetKeyword()
            updateStartScanButton()
        }

        binding.bubblePremium.also {
            it.setMessage(getString(R.string.privacy_image_prepare_premium_guide))
            it.setBubbleIcon(R.drawable.ico_notice_eyes_20)
        }

        activity?.let {
            // Registers this page's placement with the rewarded ad manager only while an activity
            // is attached; the observer receives this fragment.
            RewardedAdManager.Companion.init(it, AdvertisementPlacementId.VallaVikPrepare, StateObserver(this@VallaVikPrepareFragment))
        }
    }

    /**
     * Label reads "clear all" when every default item is checked and "select all" otherwise.
     */
    fun updateDefaultSelectAllButton() {
        binding.btnDefaultSelectOrClear.text =
            getString(
                if (defaultAdapter.areAllSelected())
                    R.string.privacy_image_detection_section_clear_all
                else
                    R.string.privacy_image_detection_section_select_all
            )
    }

    fun updateImportantSelectAllButton() {
        binding.btnImportantSelectOrClear.text =
            getString(
                if (importantAdapter.areAllSelected())
                    R.string.privacy_image_detection_section_clear_all
                else
                    R.string.privacy_image_detection_section_select_all
            )
    }

    /**
     * Input that is blank after trimming only disables the add button. Otherwise the trimmed text
     * is saved, marked active and the input is locked until resetKeyword runs.
     */
    private fun onKeywordAddClicked() {
        val keyword = trimmedKeyword()
        if (keyword.isNullOrEmpty()) {
            disableAddButton()
            return
        }

        PrivacyPrefs.keyword = keyword
        isKeywordActive = true
        updateStartScanButton()

        with(binding) {
            editKeyword.text = null
            editKeyword.clearFocus()
            textViewKeyword.text = PrivacyPrefs.keyword
            layoutKeywordInfo.visibility = View.VISIBLE
            setKeywordInputEnabled(false)
        }
    }

    /**
     * isKeywordActive is cleared first, so that the later updateAddKeywordButton call is not
     * stopped by the active-keyword check.
     */
    private fun resetKeyword() {
        isKeywordActive = false
        PrivacyPrefs.keyword = ""
        binding.apply {
            textViewKeyword.text = ""
            layoutKeywordInfo.visibility = View.GONE
            editKeyword.setText("")
            setKeywordInputEnabled(true)
            updateKeywordLength()
            updateAddKeywordButton()
        }
    }

    /**
     * Passes the current character count and the fixed 10 to the format string; an empty field
     * shows a count of 0.
     */
    fun updateKeywordLength() {
        val currentLength = binding.editKeyword.text?.length ?: 0
        binding.textViewKeywordLength.text =
            getString(R.string.privacy_image_prepare_keyword_length_format, currentLength, 10)
    }

    /**
     * Goes through three checks in order: an active keyword or a disabled field forces the
     * disabled look, and otherwise the button is enabled only when the trimmed text is not empty,
     * e.g. "  " stays disabled.
     */
    fun updateAddKeywordButton() {
        if (isKeywordActive) {
            disableAddButton()
            return
        }

        if (!binding.editKeyword.isEnabled) {
            disableAddButton()
            return
        }

        val text = binding.editKeyword.text?.toString()?.trim()
        val isEnabled = !text.isNullOrEmpty()

        val backgroundResId = if (isEnabled) R.color.white else R.color.black3
        val colorCtx = if (isEnabled) context else activity
        val color = ResourceUtils.getColor(colorCtx, backgroundResId)
        binding.btnKeywordAdd.setTextColor(color)
        binding.btnKeywordAdd.isEnabled = isEnabled
    }

    /**
     * On every text change it refreshes the add button and the length counter; the before and
     * after callbacks do nothing.
     */
    private class MlkitInstallListener(
        private val fragment: VallaVikPrepareFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.updateAddKeywordButton()
            fragment.updateKeywordLength()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Enables or disables the field and its wrapper layout together, then re-evaluates the add
     * button for the new state.
     */
    private fun setKeywordInputEnabled(enabled: Boolean) {
        binding.apply {
            editKeyword.isEnabled = enabled
            layoutEditTextKeyword.isEnabled = enabled
        }
        updateAddKeywordButton()
    }

    /**
     * Returns null only when the field has no Editable; whitespace-only input becomes an empty
     * string.
     */
    private fun trimmedKeyword(): String? {
        return binding.editKeyword.text?.toString()?.trim()
    }

    private fun disableAddButton() {
        with(binding.btnKeywordAdd) {
            isEnabled = false
            setTextColor(
                ResourceUtils.getColor(activity, R.color.black3)
            )
        }
    }

    /**
     * True only when the reward feature is enabled and at least one important type is checked or a
     * keyword is active. Default-list selections alone never make this true, so they skip the ad.
     */
    private fun canStartScan(): Boolean {
        return UserModeManager.INSTANCE.isEnableFeature(AdType.AdsReward) &&
                this::importantAdapter.isInitialized &&
                (importantAdapter.getSelectedTypes().isNotEmpty() ||
                (isKeywordActive || PrivacyPrefs.keyword.trim().isNotEmpty()))
    }

    // Shows a full-screen ad before scanning when the reward feature applies; scans directly otherwise
    fun requestStartScanWithRewardedAd() {
        // When the ad conditions do not hold, the scan starts right away with no ad.
        if (!canStartScan()) {
            startScan()
            return
        }
        isFullAdRequested = true
        // If showFullAd returns false, the flag is reset, a toast is shown and the scan starts
        // anyway.
        if (!RewardedAdManager.Companion.showFullAd()) {
            isFullAdRequested = false
            Toast.makeText(requireContext(), getString(R.string.full_ad_show_fail_msg), Toast.LENGTH_SHORT).show()
            startScan()
        }
    }

    fun startScan() {
        // The analytics event is sent only after the adapters have been built.
        if (this::importantAdapter.isInitialized) {
            val item = "MF16_Sensitive_Detection"

            // Uses the same mapping as the restore code in onViewCreated: 180, 90, -1 for all, and
            // 30 for anything else.
            val period = when (binding.groupScanPeriod.checkedRadioButtonId) {
                R.id.radio_period_180_days -> 180
                R.id.radio_period_90_days -> 90
                R.id.radio_period_all -> -1
                else -> 30
            }

            // Set union, so a type checked in both lists is counted once.
            val detectionItems = importantAdapter.getSelectedTypes() + defaultAdapter.getSelectedTypes()

            // Logged as a yes/no flag; the keyword text itself is not part of the event.
            val keyword =
                (isKeywordActive && PrivacyPrefs.keyword.trim().isNotEmpty())

            val param = AnalyticsEvents.INSTANCE.getParam("Sd_Set_Detect_Clicked")
            DetectionMeta.INSTANCE.putSetDetectMeta(param!!, period, detectionItems, keyword)

            FirebaseEventAction(item, param).startAction(Event(EventType.OnBtnClicked))
        }

        // A new detect session begins before the controller is reconfigured and its previous
        // result cleared, and all of this happens before navigating to PROGRESS.
        flowViewModel.beginNewDetectSession()

        VallaVikController.INSTANCE.apply {
            setKeyword(PrivacyPrefs.keyword)
            setScanPeriodDays(when (binding.groupScanPeriod.checkedRadioButtonId) {
                R.id.radio_period_180_days -> 180
                R.id.radio_period_90_days -> 90
                R.id.radio_period_all -> -1
                else -> 30
            })
            setEnabledDetectionTypes(importantAdapter.getSelectedTypes() + defaultAdapter.getSelectedTypes())
            clearScanResult()
        }

        flowViewModel.navigateTo(ScanViewModel.Screen.PROGRESS)
    }

    /**
     * Each checked type counts as one and a saved keyword adds one more. Two important types, one
     * default type and a keyword give 4, which enables the buttons; with nothing chosen the count
     * is 0 and both buttons are disabled.
     */
    fun updateStartScanButton() {
        if (this::importantAdapter.isInitialized) {
            var selectedCount = importantAdapter.getSelectedTypes().size + defaultAdapter.getSelectedTypes().size
            if (PrivacyPrefs.keyword.trim().isNotEmpty()) {
                selectedCount++
            }
            binding.btnStartScan.setTitle(getString(R.string.privacy_image_prepare_start_scan, selectedCount))
            binding.btnStartScan.isEnabled = selectedCount > 0
            binding.btnClearAll.isEnabled = selectedCount > 0
            // The premium bubble follows canStartScan, so it appears exactly when starting would
            // first show the rewarded ad.
            binding.bubblePremium.visibility = if (canStartScan()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Strings are resolved once here, and each item is checked if the controller had its type
     * enabled.
     */
    private fun List<PrivacyDetectionItemDefinition>.toDetectionItems(
        enabledTypes: Set<DetectionType>
    ): List<DetectionItem> {
        return map {
            DetectionItem(
                type = it.type,
                iconRes = it.iconResId,
                title = getString(it.titleResId),
                reason = getString(it.reasonResId),
                isChecked = enabledTypes.contains(it.type)
            )
        }
    }

    /**
     * isChecked is mutable and shared between an adapter's list and its view holder's click
     * handler. The handler flips it in place, so getSelectedTypes sees the change without a
     * rebind.
     */
    private data class DetectionItem(
        val type: DetectionType,
        val iconRes: Int,
        val title: String,
        val reason: String,
        var isChecked: Boolean = false
    )

    /**
     * Shows the important types as cards in a two-column grid.
     */
    private class ImportantDetectionAdapter(initialItems: List<DetectionItem>) :
        RecyclerView.Adapter<ImportantDetectionAdapter.ImportantViewHolder>() {

        /**
         * The list is copied, but the DetectionItem objects inside it are shared with the caller.
         */
        private val items = initialItems.toMutableList()
        var onSelectionChanged: (() -> Unit)? = null

        fun getSelectedTypes(): Set<DetectionType> =
            items.filter { it.isChecked }.map { it.type }.toSet()

        fun areAllSelected(): Boolean = items.isNotEmpty() && items.all { it.isChecked }

        /**
         * Redraws every row and then notifies the fragment through onSelectionChanged.
         */
        fun setAllChecked(checked: Boolean) {
            items.forEach { it.isChecked = checked }
            notifyDataSetChanged()
            onSelectionChanged?.invoke()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImportantViewHolder {
            val itemView = CheckableCardView(parent.context)

            return ImportantViewHolder(itemView)
        }

        inner class ImportantViewHolder(
            private val cardView: CheckableCardView
        ) : RecyclerView.ViewHolder(cardView) {
            fun bind(item: DetectionItem) {
                with(cardView) {
                    setIcon(item.iconRes)
                    setTitle(item.title)
                    setReason(item.reason)
                    setChecked(item.isChecked)
                    // The listener is replaced on every bind, so a recycled holder always toggles
                    // the item it currently shows.
                    setOnClickListener {
                        item.isChecked = !item.isChecked
                        setChecked(item.isChecked)
                        onSelectionChanged?.invoke()
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ImportantViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Shows the default types as full-width horizontal cards in a vertical list. Its selection
     * logic works the same way as ImportantDetectionAdapter's.
     */
    private class DefaultDetectionAdapter(initialItems: List<DetectionItem>) :
        RecyclerView.Adapter<DefaultDetectionAdapter.DefaultViewHolder>() {

        private val items = initialItems.toMutableList()
        var onSelectionChanged: (() -> Unit)? = null

        fun getSelectedTypes(): Set<DetectionType> =
            items.filter { it.isChecked }.map { it.type }.toSet()

        fun areAllSelected(): Boolean = items.isNotEmpty() && items.all { it.isChecked }

        fun setAllChecked(checked: Boolean) {
            items.forEach { it.isChecked = checked }
            notifyDataSetChanged()
            onSelectionChanged?.invoke()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DefaultViewHolder {
            val cardView = HorizontalCheckableCardView(parent.context)
            // Sets the width to MATCH_PARENT so that each card fills the width of the list.
            val layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            cardView.layoutParams = layoutParams
            return DefaultViewHolder(cardView)
        }

        inner class DefaultViewHolder(
            private val cardView: HorizontalCheckableCardView
        ) : RecyclerView.ViewHolder(cardView) {
            fun bind(item: DetectionItem) {
                with(cardView) {
                    setIcon(item.iconRes)
                    setTitle(item.title)
                    setReason(item.reason)
                    setChecked(item.isChecked)
                    // Flips the shared item, updates the card and reports the change to the
                    // fragment, all in that order.
                    setOnClickListener {
                        item.isChecked = !item.isChecked
                        setChecked(item.isChecked)
                        onSelectionChanged?.invoke()
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    companion object
}
