/*
 * Drives one primary dashboard card: it binds its child views, sizes them to the usable screen
 * height, and fills them with texts, icon, danger mark and status colors for the bound item. The
 * constructor binds the views and builds sizeMatcher. onBind stores the item, forces a measure and
 * layout of the content body, matches child sizes and sets margins by layout mode. refreshUi runs
 * refreshText and then applyUiStatus in one coroutine. Subclasses decide compact layout, the
 * reward action and the texts.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.DiagonalLineView
import com.dorvira.alyac.ui.custom_views.PulsatorLayout
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.MainActivity
import com.dorvira.alyac.user_interface.pages.primary_pages.battery.BatteryPageViewBinder
import com.dorvira.alyac.user_interface.pages.primary_pages.memory_cleaning.MemoryCleaningPageViewBinder
import com.hookedonplay.decoviewlib.DecoView

import app.model.HtmlUtils

import h.BaseActivity

import ii.IssueDispatchers

import hd.RewardAction

import io.StatusColorProvider
import app.status.StatusColorProvider.StatusLevel

import app.resource.ResourceUtils as ColorResources
import ji.TestSettings

import k8.DensityUtils
import app.util4.StringUtils as TextFormatUtils
import app.util4.VersionChecks as VersionUtils
import app.util4.MeasureHooks as ViewMeasureHelper

import ko.RewardPointRefresher

import l2.ItemViewBinder

import app.actions.SuggestionItem as ActableItem

import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType

import ni.LevelCategoryUtils
import ni.PageCallbacks
import ni.RewardProvider

import pg.PageAnimation
import pg.PageStatus

import ua.ParentMatchLayout
import app.notify.DashboardScore.LevelGrade as UiStatus
import ua.UiStatusUtils

import ua0.TextLineLimiter

import vn.ItemIconProvider

import xn.PulseAnimatorFactory

/**
 * Base for each primary page card. Which status applies is derived from the runtime binder class,
 * so every subclass maps to its own level category.
 */
abstract class BasePrimaryPageViewBinder(view: View) : ItemViewBinder(view), PageStatus, PageAnimation, PageCallbacks, RewardProvider {

    /**
     * Recomputed on each read from this binder's class and never cached, so it reflects the
     * current category level at the time it is read.
     */
    val uiStatus: UiStatus
        get(){
            return UiStatusUtils.getUiStatus(LevelCategoryUtils.getLevelCategoryByBinder(this.javaClass))
        }

    override fun cancelAnimation() {
        if (TestSettings.testAnimationOnOff) {
        }
    }

    /**
     * A card counts as marked for every status except Good.
     */
    override fun isMarked(): Boolean {
        return this.uiStatus != UiStatus.Good
    }

    /**
     * Runs only while the danger mark is shown. Alpha is zeroed before the animator starts, so the
     * mark stays hidden during the 250 ms start delay.
     */
    override fun onAnimation(item: ActableItem?) {
        if (TestSettings.testAnimationOnOff) {
            if (this.mDangerMarkArea.visibility == View.VISIBLE) {

                this.mDangerMarkArea.alpha = 0f
                val anim = PulseAnimatorFactory(this.mDangerMarkArea).
                        get(this.mDangerMarkArea.context, 250)
                anim.startDelay = 250
                anim.start()
            }
        }
    }

    /**
     * Stays null until onBind. The click handler and applyUiStatus do nothing while it is null.
     */
    var item: ActableItem? = null
    /**
     * Zero means not yet computed. It is filled once, on the first bind that has a current
     * activity, and reused afterwards. Example: screen 1920 minus status bar 72 minus action bar
     * 168 gives 1680, further reduced by the advertise card height on above-medium densities and
     * by the tab height inside MainActivity.
     */
    var mDisplayHeight = 0
    var lastFlag = 0
    /**
     * Hook called once the content body has been measured after a bind. The default does nothing.
     */
    open fun onReset(){}

    override fun onBind(item: ActableItem) {
        this.item = item

        // Without a current activity the whole measure and size matching step is skipped, but the
        // margin adjustment below still runs.
        val activity = MainApplication.getInstance().currentActivity as BaseActivity?

        if (activity != null) {
            val attrs = TypedValue()
            activity.theme.resolveAttribute(R.attr.actionBarSize, attrs, true)

            if (this.mDisplayHeight == 0) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(attrs.data, activity.resources.displayMetrics)
                this.mDisplayHeight = DensityUtils.getScreenHeight(activity) -
                        DensityUtils.getStatusBarHeight(activity) -
                        actionBarHeight
                if (DensityUtils.isAboveMediumDensity(rootView.context)){
                    this.mDisplayHeight -= activity.resources.getDimension(R.dimen.advertise_card_height).toInt()
                }

                if (MainApplication.getInstance().currentActivity is MainActivity){
                    this.mDisplayHeight-= activity.resources.getDimension(R.dimen.tab_view_height).toInt()
                }

            }
            // Forces an exact measure at full screen width by mDisplayHeight, then lays the body
            // out at the origin. This gives the body a real size before the size matching below
            // runs against it.
            this.mContentBody.measure(
                    View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(this.mContentBody.context),
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(this.mDisplayHeight, View.MeasureSpec.EXACTLY)
            )
            this.mContentBody.layout(0, 0, this.mContentBody.measuredWidth, this.mContentBody.measuredHeight)

            // Compact layouts use the smaller circle for the start button.
            val circleId = if (this.isCompactLayout()) {
                R.dimen.main_card_circle_smaller } else {
                    R.dimen.main_card_circle_larger}

            this.sizeMatcher.matchView(this.mStartActionButton, circleId )
            this.sizeMatcher.matchView(this.mArcCharView, R.dimen.arc_chart_size)
            this.sizeMatcher.matchView(this.mPulsatorLayout, R.dimen.main_card_pulse_size)
            // The safe cast passes null if the start button's parent is not a ViewGroup.
            this.sizeMatcher.matchHeight(this.mStartActionButton.parent as? ViewGroup, R.dimen.main_card_pulse_size)

            ViewMeasureHelper.afterMeasured(this.mContentBody) {
                onReset()
            }
        }
        // Non-compact cards hide the arc chart and push the whole center block down. Compact cards
        // only offset the inner start-button contents.
        if (!this.isCompactLayout()) {
            (this.mCenterContents.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ColorResources.getDimension(rootView.context, R.dimen.main_card_center_margin_without_arc).toInt()
            this.mArcCharView.visibility = View.GONE
        }else{
            (this.mCenterInnerContents.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ColorResources.getDimension(rootView.context, R.dimen.main_card_inner_center_margin_without_arc).toInt()
        }
    }

    /**
     * Created in init from the content body with the 412f value, after the views are bound.
     */
    val sizeMatcher: ParentMatchLayout

    @BindView(R.id.text_view_status)
    lateinit var mTextViewStatus: TextView

    @BindView(R.id.text_view_count)
    lateinit var mTextViewIssueCount: TextView

    @BindView(R.id.layout_reward_point_view)
    lateinit var mRewardPointView: ViewGroup

    @BindView(R.id.center_layout)
    lateinit var mCenterContents: ViewGroup

    @BindView(R.id.button_item_action_start_content)
    lateinit var mCenterInnerContents: ViewGroup

    @BindView(R.id.layout_content_body)
    lateinit var mContentBody: View

    @BindView(R.id.image_view_exclamation)
    lateinit var mImageViewExclamation: ShapedBackgroundIconView

    @BindView(R.id.button_item_action_start)
    lateinit var mStartActionButton: ImageView

    @BindView(R.id.button_item_action_start_text)
    lateinit var mStartActionButtonText: TypefaceTextView

    @BindView(R.id.button_item_action_start_icon)
    lateinit var mStartActionButtonIcon: ImageView

    @BindView(R.id.arc_char_view)
    lateinit var mArcCharView: DecoView

    @BindView(R.id.arc_char_view_callout)
    lateinit var mCallout: DiagonalLineView

    @BindView(R.id.frame_layout_inner_pulsator)
    lateinit var mFrameLayoutInnerPulsator: ViewGroup

    @BindView(R.id.pulsator)
    lateinit var mPulsatorLayout: PulsatorLayout

    @BindView(R.id.frame_layout_danger_mark_area)
    lateinit var mDangerMarkArea: FrameLayout

    @BindView(R.id.text_view_circle_left_label)
    lateinit var mCharInfoLeft: TextView

    @BindView(R.id.text_view_circle_right_label)
    lateinit var mCharInfoRight: TextView


    /**
     * The view passed to the constructor, kept for context and resource lookups.
     */
    val rootView: View

    @OnClick(R.id.button_item_action_start)
    fun onStartButtonClicked() {
        if (this.item != null) {
            // Event parameters are keyed by the item view's class and flagged as coming from the
            // main card before the item starts its action.
            EventParams(this.itemView.javaClass).apply { put(EventParamKey.IsMain, true) }.let {
                this.item?.startAction(Event(EventType.OnBtnClicked, it))
            }
        }
    }

    /**
     * Pulsing runs only when the test animation flag is on, and never in compact layout.
     */
    fun onStartPulse() {
        if (TestSettings.testAnimationOnOff) {
            if (!this.isCompactLayout()) {
                this.mPulsatorLayout.start()
            }
        }
    }

    fun onStopPulse() {
        if (TestSettings.testAnimationOnOff) {
            if (!this.isCompactLayout()) {
                this.mPulsatorLayout.stop()
            }
        }
    }

    /**
     * Each subclass supplies its reward action, used by applyUiStatus, and whether it uses the
     * compact layout.
     */
    abstract override val rewardAction: RewardAction?
    abstract fun isCompactLayout(): Boolean

    /**
     * ButterKnife.bind must come first. sizeMatcher and the line limiter read lateinit views, and
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    init {
        ButterKnife.bind(this, view)
        this.rootView = view
        this.sizeMatcher = ParentMatchLayout(this.mContentBody as ViewGroup, 412f)
        TextLineLimiter.create(this.mTextViewStatus).let {
            it.setMaxLines(ColorResources.getInteger(view.context, R.integer.main_card_text_max_lines))
        }
    }

    /**
     * Open suspend step that paints the item's icon, danger mark, background colors and reward
     * points. It returns early when no item is bound.
     */
    open suspend fun applyUiStatus(uiStatus: UiStatus) {
        if (item == null) return

        val context = this.rootView.context ?: return

        val iconProvider = ItemIconProvider()
        val pixedDrawable = iconProvider.get(context, item!!.itemType)
        // The icon provider must return a BitmapDrawable, otherwise this cast throws. The bitmap
        // is then scaled to a square of main_card_icon_size.
        val bitmap = (pixedDrawable as BitmapDrawable).bitmap

        context.resources.getDimension(R.dimen.main_card_icon_size).toInt().let {

            this.mStartActionButtonIcon.setImageDrawable(
                    BitmapDrawable(
                            context.resources,
                            Bitmap.createScaledBitmap(bitmap, it, it, true)
                    )
            )
        }


         // Only Good hides the danger mark. INVISIBLE keeps its space, so the layout does not
         // shift between states.
         val isHiddenDangerMark = when (uiStatus) {
                UiStatus.Good -> {
                    true
                }
                else -> {
                    false
                }
            }

        this.mDangerMarkArea.visibility = if (isHiddenDangerMark) View.INVISIBLE else View.VISIBLE

        (this.mContentBody.background as StateListDrawable).current.let {
            val statusLevel: StatusLevel

            it as GradientDrawable

            // On versions not past Jelly Bean only the recoloring is skipped. The reward refresh
            // below still runs.
            if (!VersionUtils.isOverJellyBean()) {
                return@let
            }

            // Battery and memory cleaning pages always get the safe colors. Other pages turn to
            // danger only for Bad, while Good and any other level stay safe.
            if (this@BasePrimaryPageViewBinder is BatteryPageViewBinder || this@BasePrimaryPageViewBinder is MemoryCleaningPageViewBinder) {
                statusLevel = StatusLevel.STATUS_SAFE
            }else{
                statusLevel = when (uiStatus) {
                    UiStatus.Bad -> StatusLevel.STATUS_DANGER
                    else -> StatusLevel.STATUS_SAFE
                }
            }

            it.setColors(StatusColorProvider().let { provider ->
                provider.get(this.mContentBody.context, statusLevel)
            })
        }

        // Runs on every status update, whatever the version, with the subclass's reward action.
        RewardPointRefresher(this.mRewardPointView, this.rewardAction).refreshRewardPointView()
    }

    // Texts are loaded on the given dispatcher and applied to the views afterwards.
    private suspend fun refreshText(coroutineDispatcher: CoroutineDispatcher) {
        // lateinit locals let the values be assigned inside withContext and read after it returns.
        lateinit var buttonText: CharSequence
        lateinit var statusText: CharSequence

        // Only the text getters run on the given dispatcher. Execution resumes on the launching
        // scope's dispatcher before any view is touched.
        withContext(coroutineDispatcher) {
            buttonText = getStartButtonText()
            statusText = getStatusText()
        }

        // Empty or missing text collapses the label with GONE. Text that looks like HTML is
        // parsed, and any other text is shown as is.
        if (!TextUtils.isEmpty(buttonText)) {
            this.mStartActionButtonText.text = if (TextFormatUtils.isHtml(buttonText.toString())) {
                HtmlUtils.fromHtml(buttonText.toString())
            } else {
                buttonText
            }
            this.mStartActionButtonText.visibility = View.VISIBLE
        } else {
            this.mStartActionButtonText.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(statusText)) {
            // The status text is split by splitHalf first, and the HTML check then runs on the
            // split result.
            val splitText = TextFormatUtils.splitHalf(this.mTextViewStatus.context, statusText)
            this.mTextViewStatus.text = if (TextFormatUtils.isHtml(splitText.toString())) {
                HtmlUtils.fromHtml(splitText.toString())
            } else {
                splitText
            }
            this.mTextViewStatus.visibility = View.VISIBLE
        } else {
            this.mTextViewStatus.visibility = View.GONE
        }
        // Set even when the label is hidden. A TextView using marquee ellipsizing scrolls only
        // while it is selected.
        this.mTextViewStatus.isSelected = true
    }

    /**
     * JvmOverloads gives Java callers an overload that uses the issue dispatcher by default.
     */
    @JvmOverloads
    fun refreshUi(lifecycleOwner: LifecycleOwner, coroutineDispatcher: CoroutineDispatcher = IssueDispatchers.issueDispatcher) {
        // The coroutine is tied to the owner's lifecycle and is cancelled when the owner is
        // destroyed. Texts are applied before the status, and uiStatus is read when that step
        // starts.
        lifecycleOwner.lifecycleScope.launch {
            refreshText(coroutineDispatcher)
            applyUiStatus(uiStatus)
        }
    }
}
