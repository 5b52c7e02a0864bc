/*
 * A seek bar listener for ImageComparisonThresholdView that treats progress as an index into
 * ThresholdLevel.values(). While the progress changes it refreshes the description and label
 * colors. Only when the touch ends does it store the selected level's point as the image
 * comparison threshold, so a drag across several levels writes once.
 */
package app.welratia;

import android.widget.SeekBar;
import android.widget.TextView;

import app.imagecompare4.ImageComparisonManager;
import app.imagecompare4.ImageComparisonPreferences;

public final class SecurityLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ImageComparisonThresholdView view;

   public SecurityLevelSeekListener(ImageComparisonThresholdView view) {
      super();
      this.view = view;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      ImageComparisonThresholdView thresholdView = this.view;
      TextView descriptionText = thresholdView.getDescriptionText();
      // The seek bar's range has to match the number of levels, since progress indexes values()
      // directly.
      ImageComparisonManager.ThresholdLevel level = ImageComparisonManager.ThresholdLevel.values()[progress];
      descriptionText.setText(level.getDescriptionText());
      thresholdView.applyLevelColors(progress);
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      // Nothing is stored when the callback passes a null seek bar.
      if (seekBar != null) {
         ImageComparisonPreferences preferences = ImageComparisonPreferences.INSTANCE;
         ImageComparisonManager.ThresholdLevel level = ImageComparisonManager.ThresholdLevel.values()[seekBar.getProgress()];
         int point = level.getPoint();
         preferences.setImageComparisonThreshold(point);
      }

   }
}
