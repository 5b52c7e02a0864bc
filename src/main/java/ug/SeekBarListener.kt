package ug

import android.widget.SeekBar
import app.imagecompare4.ImageComparisonManager.ThresholdLevel
import app.imagecompare4.ImageComparisonPreferences
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.ImageComparisonThresholdCardViewBinder

/**
 * Shows the level under the seek bar while it moves; the level's point is saved when dragging ends.
 */
class SeekBarListener(private val binder: ImageComparisonThresholdCardViewBinder) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binder.descriptionText.setText(ThresholdLevel.values()[progress].descriptionText)
        binder.highlightLevel(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            ImageComparisonPreferences.imageComparisonThreshold = ThresholdLevel.values()[seekBar.progress].point
        }
    }
}
