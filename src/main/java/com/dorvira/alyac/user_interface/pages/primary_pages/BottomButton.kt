/*
 * Provides a custom LinearLayout row that shows an icon, a title, a summary and optional mark,
 * count and progress indicators, and switches its summary between plain-text and pill-button
 * styling. XML attributes set the first content and may force button styling at inflation.
 * bindItemAction then fills the row from an ItemAction on the host fragment's view lifecycle
 * scope: it builds the text on a background dispatcher, swaps the event-bus registration of the
 * TextInfo, installs a click handler and applies the UiState flags. isButtonMode records which
 * styling is active, so each style change is applied only once. unbind releases the registration
 * and the after-click callback.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import cr.HostFragment
import ew.IconFactory
import fw.TextInfo
import fw.TextInfoFactory
import app.event.ParamKey as EventKey
import app.event.ParamMap as EventParams
import app.event.EventType
import com.dorvira.alyac.R.styleable as StyleableAttrs
import le.ItemAction
import le.MarkValueProvider
import app.actions.UiState
import le.UiStateProvider
import app.databinding.BottomButtonLayoutBinding
import rn.b_2
import xq.IssueDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, and
     * bind then finds them among those children.
     */
    private val binding = BottomButtonLayoutBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.bottom_button_layout, this
        )
    )

    /**
     * Read when a click happens, not when the listener is built, so setting it after
     * bindItemAction still takes effect.
     */
    private var afterClickRunnable: Runnable? = null
    private var textInfo: TextInfo? = null

    private var isButtonMode = false

    /**
     * Reads the BottomButton styleable by index: 0 is the icon drawable, 3 is the title string, 2
     * is the summary string and 1 is a flag that forces button styling. Any attribute left out
     * keeps the layout's default.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BottomButton)
        try {
            if (typedArray.hasValue(0)) {
                val srcId = typedArray.getResourceId(0, 0)
                binding.imageViewInnerButtonIcon.setImageDrawable(
                    b_2.getDrawable(context, srcId)
                )
            }

            if (typedArray.hasValue(3)) {
                val titleTextId =
                    typedArray.getResourceId(3, 0)
                binding.textViewTitle.text = context.getString(titleTextId)
            }

            if (typedArray.hasValue(2)) {
                val summaryTextId =
                    typedArray.getResourceId(2, 0)
                binding.textViewSummary.text = context.getString(summaryTextId)
            }

            if (typedArray.hasValue(1)) {
                val forced =
                    typedArray.getBoolean(1, false)
                if (forced) {
                    applyButtonStyle()
                }
            }
        } finally {
            // Runs in finally so the TypedArray is recycled even if a resource lookup throws.
            typedArray.recycle()
        }
    }

    /**
     * Restyles the summary as a padded pill with a selector background and drops the title's
     * compound drawable and left margin. The isButtonMode guard prevents the margin subtraction
     * below from being applied twice.
     */
    private fun applyButtonStyle() {
        if (isButtonMode) {
            return
        }

        isButtonMode = true
        binding.textViewSummary.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources
                .getDimension(R.dimen.main_bottom_inner_small_button_text_size)
        )
        (binding.textViewSummary.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            resources.getDimension(R.dimen.main_bottom_inner_small_button_top_margin).toInt()
        binding.textViewSummary.setPadding(
            resources.getDimension(R.dimen.main_bottom_inner_small_button_width_padding).toInt(),
            resources.getDimension(R.dimen.main_bottom_inner_small_button_height_padding).toInt(),
            resources.getDimension(R.dimen.main_bottom_inner_small_button_width_padding).toInt(),
            resources.getDimension(R.dimen.main_bottom_inner_small_button_height_padding).toInt(),
        )
        (binding.textViewSummary.layoutParams as LinearLayout.LayoutParams).topMargin -=
            resources.getDimension(R.dimen.main_bottom_inner_small_button_height_padding)
                .toInt()

        binding.textViewSummary.background =
            b_2.getDrawable(context, R.drawable.bg_round_rect_button_for_main_selector)
        binding.textViewSummary.setTextColor(
            b_2.getColor(
                context,
                R.color.guide_black
            )
        )
        binding.textViewSummary.alpha = 1.0f

        binding.textViewTitle.setCompoundDrawables(null, null, null, null)
        (binding.textViewTitle.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
    }

    /**
     * Nothing happens when parent is null, because the safe-call chain skips the launch. The
     * coroutine belongs to the fragment's view lifecycle scope, so it is cancelled when that view
     * is destroyed.
     */
    fun bindItemAction(parent: HostFragment?, itemAction: ItemAction) {
        parent?.viewLifecycleOwner?.lifecycleScope?.run {
            launch {
                //넘어온 아이템 액션 바인딩 하기

                val drawable =
                    IconFactory().get(context, itemAction.itemType)
                // A null drawable from IconFactory hides the icon with GONE so that it takes no
                // space.
                if (drawable != null) {
                    binding.imageViewInnerButtonIcon.visibility = View.VISIBLE
                    binding.imageViewInnerButtonIcon.setImageDrawable(drawable)
                } else {
                    binding.imageViewInnerButtonIcon.visibility = View.GONE
                }

                //기존 내용 지워 핸들러 지우고, textInfo null 만들기
                textInfo?.let {
                    // Only an EventListenable info is unregistered and cleared here. Any other
                    // TextInfo stays in the field until it is replaced below.
                    if (it is TextInfo.EventListenable) {
                        it.unregisterBusStop()
                        textInfo = null
                    }
                }

                // These stay empty when TextInfoFactory returns null, so the title and summary are
                // cleared rather than left showing the previous item.
                var titleText: CharSequence = ""
                var summaryText: CharSequence = ""

                val newTextInfo = withContext(IssueDispatchers.issueDispatcher) {
                    val info =
                        TextInfoFactory().get(context, itemAction.itemType)
                    info?.let {
                        titleText = it.getTitleText(context)
                        summaryText = it.getSummary(context)
                    }
                    info
                }
                (textInfo as? TextInfo.EventListenable)?.unregisterBusStop()
                textInfo = newTextInfo

                binding.textViewTitle.text = titleText
                binding.textViewSummary.text = summaryText

                // Registration happens after the text is set, so an update from the bus can
                // overwrite the summary text assigned just above.
                if (textInfo is TextInfo.EventListenable) {
                    (textInfo as TextInfo.EventListenable).registerBusStop()
                }
                if (textInfo is TextInfo.SummaryChangeListener) {
                    (textInfo as TextInfo.SummaryChangeListener).setTargetTextView(binding.textViewSummary)
                }

                // Each bind replaces the previous listener. The event carries the parent
                // fragment's class and IsMain set to true.
                this@BottomButton.setOnClickListener {
                    val eventParams = EventParams(parent?.javaClass)
                    eventParams.put(EventKey.IsMain, true)
                    itemAction.startAction(Event(EventType.OnBtnClicked, eventParams))
                    afterClickRunnable?.run()
                }

                //Ui State 적용
                binding.progressInner.visibility = View.GONE

                // Without UiStateProvider none of the state below is applied, and the mark,
                // enabled and style states keep whatever the last bind set.
                if (itemAction is UiStateProvider) {
                    if (itemAction.uiState.contains(UiState.HasMarkValue)) {
                        binding.imageViewExclamation.visibility = View.GONE
                        binding.textViewCount.visibility = View.VISIBLE
                        // The count view is shown whenever HasMarkValue is present, but its text
                        // is updated only when the action also provides a mark value.
                        if (itemAction is MarkValueProvider) {
                            (itemAction as MarkValueProvider).markValue.apply {
                                binding.textViewCount.text = this
                            }
                        }
                    } else {
                        binding.textViewCount.visibility = View.GONE
                        binding.imageViewExclamation.visibility = View.VISIBLE
                    }

                    // INVISIBLE keeps the mark area's space, so the layout does not shift when the
                    // mark appears or disappears.
                    if (itemAction.uiState.contains(UiState.Marked) ||
                        itemAction.uiState.contains(UiState.HasMarkValue)
                    ) {
                        binding.frameLayoutDangerMarkArea.visibility = View.VISIBLE
                    } else {
                        binding.frameLayoutDangerMarkArea.visibility = View.INVISIBLE
                    }

                    // Running hides the icon even when a drawable was found above.
                    if (itemAction.uiState.contains(UiState.Running)) {
                        binding.imageViewInnerButtonIcon.visibility = View.GONE
                        binding.progressInner.visibility = View.VISIBLE
                    }

                    // BottomButtonIsText is checked before BottomButtonIsButton, so if both are
                    // present the text styling is used. The block runs only when button mode is
                    // active, which keeps it from being undone twice.
                    if (itemAction.uiState.contains(UiState.BottomButtonIsText)) {
                        if (isButtonMode) {
                            isButtonMode = false
                            binding.textViewSummary.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX, resources
                                    .getDimension(R.dimen.main_bottom_inner_small_text_size)
                            )
                            (binding.textViewSummary.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                                0
                            // Reverses applyButtonStyle: the margin becomes 0 and then
                            // height_padding. With 4px of padding, the top margin ends at 4px.
                            binding.textViewSummary.setPadding(0, 0, 0, 0)
                            (binding.textViewSummary.layoutParams as LinearLayout.LayoutParams).topMargin +=
                                resources.getDimension(R.dimen.main_bottom_inner_small_button_height_padding)
                                    .toInt()

                            binding.textViewSummary.setBackgroundColor(0)
                            binding.textViewSummary.setTextColor(
                                b_2.getColor(
                                    context,
                                    R.color.guide_black
                                )
                            )
                            binding.textViewSummary.alpha = 0.9f

                            binding.textViewTitle.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ico_maintab_more, 0
                            )

                            (binding.textViewTitle.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                                resources.getDimension(R.dimen.main_bottom_inner_title_margin_left)
                                    .toInt()
                        }
                    } else if (itemAction.uiState.contains(UiState.BottomButtonIsButton)) {
                        applyButtonStyle()
                    }

                    // Disabled dims the views and tints the icon with SRC_IN. The enabled branch
                    // restores full alpha and clears the tint, so the state matches the latest
                    // bind.
                    if (itemAction.uiState.contains(UiState.Disabled)) {
                        isEnabled = false
                        binding.textViewTitle.isEnabled = false
                        binding.textViewSummary.isEnabled = false
                        binding.textViewSummary.alpha = 0.3F
                        binding.progressInner.alpha = 0.3F
                        binding.imageViewInnerButtonIcon.setColorFilter(
                            b_2.getColor(context, R.color.default_text_disabled),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.frameLayoutDangerMarkArea.alpha = 0.75F
                    } else {
                        isEnabled = true
                        binding.textViewTitle.isEnabled = true
                        binding.textViewSummary.isEnabled = true
                        binding.textViewSummary.alpha = 1.0F
                        binding.progressInner.alpha = 1.0F
                        binding.imageViewInnerButtonIcon.clearColorFilter()
                        binding.frameLayoutDangerMarkArea.alpha = 1.0F
                    }
                }
            }
        }
    }

    fun setOnAfterClickedRunnable(afterClickRunnable: Runnable?) {
        this.afterClickRunnable = afterClickRunnable
    }

    /**
     * Like the clearing step in bindItemAction, this drops only an EventListenable textInfo. The
     * click listener stays installed, and afterClickRunnable is now null, so a later click still
     * starts the action but runs no after-click callback.
     */
    fun unbind() {
        textInfo?.let {
            if (it is TextInfo.EventListenable) {
                it.unregisterBusStop()
                textInfo = null
            }
        }
        if (afterClickRunnable != null) {
            afterClickRunnable = null
        }
    }
}
