/*
 * Shows a three-step seek bar for the image comparison threshold with low, medium and high labels.
 * initRootView keeps the root view and its application context and binds the views; onBind then
 * reads AppSettings.imageComparisonThreshold, writes the matching description, moves the seek bar
 * to the level's position in the ThresholdLevel enum, highlights that label and attaches
 * SeekBarListener. highlightLevel restyles the three labels for a given position.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import app.actions.SuggestionItem as ActableItem
import app.welratia.HomeCardView as CardViewBinder
import ug.SeekBarListener
import app.imagecompare4.ImageComparisonPreferences as AppSettings
import app.imagecompare4.ImageComparisonManager.ThresholdLevel as ImageComparisonThreshold

class ImageComparisonThresholdCardViewBinder : CardViewBinder {

    lateinit var mItemView: View
    lateinit var mContext: Context

    @BindView(R.id.text_view_summary)
    lateinit var descriptionText: TextView

    @BindView(R.id.text_view_low)
    lateinit var lowText: TextView

    @BindView(R.id.text_view_medium)
    lateinit var mediumText: TextView

    @BindView(R.id.text_view_high)
    lateinit var highText: TextView

    @BindView(R.id.seekbar)
    lateinit var mSeekbar: SeekBar

    override fun onBind(item: ActableItem) {
        descriptionText.text = mContext.getString(ImageComparisonThreshold.findText(AppSettings.imageComparisonThreshold))
        // Progress is the level's position in ThresholdLevel declaration order, which
        // highlightLevel maps as 0 low, 1 medium, 2 high, so the enum order must match the labels.
        mSeekbar.progress =
                ImageComparisonThreshold.values().indexOf(
                        ImageComparisonThreshold.findValue(AppSettings.imageComparisonThreshold)
                )
        // Reads progress back from the seek bar, so a value clamped to its range is what gets
        // highlighted.
        highlightLevel(mSeekbar.progress)
        // On the first bind no listener is attached while progress is set above; on later binds
        // the earlier listener is still attached at that point and is then replaced here.
        mSeekbar.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    override fun initRootView(rootView: View) {
        mItemView = rootView
        mContext = mItemView.context.applicationContext
        ButterKnife.bind(this, mItemView)
    }

    /**
     * The chosen label gets the selected colour and pragraph2 style, the other two the unselected
     * colour and pragraph3; a level outside 0 to 2 leaves all three unchanged.
     */
    fun highlightLevel(level: Int) {
        val selectedColor = mContext.getColor(R.color.radio_text_selected_color)
        val unSelectedColor = mContext.getColor(R.color.radio_text_unselected_color)

        when (level) {
            0 -> {
                lowText.setTextColor(selectedColor)
                lowText.setTextAppearance(R.style.font_style_pragraph2)
                mediumText.setTextColor(unSelectedColor)
                mediumText.setTextAppearance(R.style.font_style_pragraph3)
                highText.setTextColor(unSelectedColor)
                highText.setTextAppearance(R.style.font_style_pragraph3)
            }

            1 -> {
                lowText.setTextColor(unSelectedColor)
                lowText.setTextAppearance(R.style.font_style_pragraph3)
                mediumText.setTextColor(selectedColor)
                mediumText.setTextAppearance(R.style.font_style_pragraph2)
                highText.setTextColor(unSelectedColor)
                highText.setTextAppearance(R.style.font_style_pragraph3)
            }

            2 -> {
                lowText.setTextColor(unSelectedColor)
                lowText.setTextAppearance(R.style.font_style_pragraph3)
                mediumText.setTextColor(unSelectedColor)
                mediumText.setTextAppearance(R.style.font_style_pragraph3)
                highText.setTextColor(selectedColor)
                highText.setTextAppearance(R.style.font_style_pragraph2)
            }
        }
    }
}
