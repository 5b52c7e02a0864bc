/*
 * A home card that lets the user pick an image comparison threshold level on a seek bar with low,
 * medium and high labels. onBind reads the stored threshold from ImageComparisonPreferences, maps
 * it to a ThresholdLevel and sets the description and the seek bar position to that level's index
 * in values(). It then highlights the matching label and attaches a SecurityLevelSeekListener,
 * which calls back into getDescriptionText and applyLevelColors while dragging and saves the
 * level's point on release. The fields are filled only by initRootView, and the getters throw an
 * uninitialized-property exception if it has not run.
 */
package app.welratia;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

import app.imagecompare4.ImageComparisonManager;
import app.imagecompare4.ImageComparisonPreferences;
import app.actions.SuggestionItem;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageComparisonThresholdView implements HomeCardView {
   public TextView descriptionText;
   public TextView lowText;
   public TextView mediumText;
   public TextView highText;
   /**
    * Application context, used for string and color lookups.
    */
   public Context appContext;
   /**
    * Its progress is used as an index into ThresholdLevel.values(), both here and in the listener.
    */
   public SeekBar mSeekbar;

   @Override
   public void initRootView(@NotNull View rootView) {
      this.appContext = rootView.getContext().getApplicationContext();

      this.descriptionText = ((TextView) rootView.findViewById(R.id.text_view_summary));
      this.lowText = ((TextView) rootView.findViewById(R.id.text_view_low));
      this.mediumText = ((TextView) rootView.findViewById(R.id.text_view_medium));
      this.highText = ((TextView) rootView.findViewById(R.id.text_view_high));
      this.mSeekbar = ((SeekBar) rootView.findViewById(R.id.seekbar));
   }

   @Override
   public void onBind(@NotNull SuggestionItem item) {
      TextView descriptionText = this.getDescriptionText();
      Context context = this.appContext;
      // Throws under the label "mContext" when initRootView has not run.
      if(context == null){
          Intrinsics.throwUninitializedPropertyAccessException("mContext");
      }

      ImageComparisonManager.ThresholdLevel.Companion levelCompanion = ImageComparisonManager.ThresholdLevel.Companion;
      ImageComparisonPreferences preferences = ImageComparisonPreferences.INSTANCE;
      // findText maps the stored threshold to a string resource id for the summary text.
      descriptionText.setText(context.getString(levelCompanion.findText(preferences.getImageComparisonThreshold())));
      // The progress is the position of the matching level in values(), which is the same order
      // the listener indexes when it reads progress back.
      this.getMSeekbar().setProgress(ArraysKt.indexOf(ImageComparisonManager.ThresholdLevel.values(),
                                                    levelCompanion.findValue(preferences.getImageComparisonThreshold())));
      // Colors come from the progress actually set, so the highlighted label always agrees with
      // the seek bar.
      this.applyLevelColors(this.getMSeekbar().getProgress());
      // setProgress above runs before this bind's listener is attached; a listener left from an
      // earlier bind updates only text and colors, because saving happens only in
      // onStopTrackingTouch.
      this.getMSeekbar().setOnSeekBarChangeListener(new SecurityLevelSeekListener(this));
   }

   /**
    * Levels 0, 1 and 2 select the low, medium and high label: the selected one gets the selected
    * color and style font_style_pragraph3, the other two the unselected color and
    * font_style_pragraph3_2.
    */
   public final void applyLevelColors(int level) {
      Context mContext = this.appContext;
      if (mContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
      }

      int selectedTextColor = mContext.getColor(R.color.radio_text_selected_color);
      // The field is read and checked again before the second color lookup.
      mContext = this.appContext;
      if (mContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
      }

      int unselectedTextColor = mContext.getColor(R.color.radio_text_unselected_color);
      if (level != 0) {
         if (level != 1) {
            if (level != 2) {
               // Any level outside 0 to 2 leaves all three labels unchanged.
               return;
            }
            this.getLowText().setTextColor(unselectedTextColor);
            this.getLowText().setTextAppearance(R.style.font_style_pragraph3_2);
            this.getMediumText().setTextColor(unselectedTextColor);
            this.getMediumText().setTextAppearance(R.style.font_style_pragraph3_2);
            this.getHighText().setTextColor(selectedTextColor);
            this.getHighText().setTextAppearance(R.style.font_style_pragraph3);
         } else {
            this.getLowText().setTextColor(unselectedTextColor);
            this.getLowText().setTextAppearance(R.style.font_style_pragraph3_2);
            this.getMediumText().setTextColor(selectedTextColor);
            this.getMediumText().setTextAppearance(R.style.font_style_pragraph3);
            this.getHighText().setTextColor(unselectedTextColor);
            this.getHighText().setTextAppearance(R.style.font_style_pragraph3_2);
         }
      } else {
         this.getLowText().setTextColor(selectedTextColor);
         this.getLowText().setTextAppearance(R.style.font_style_pragraph3);
         this.getMediumText().setTextColor(unselectedTextColor);
         this.getMediumText().setTextAppearance(R.style.font_style_pragraph3_2);
         this.getHighText().setTextColor(unselectedTextColor);
         this.getHighText().setTextAppearance(R.style.font_style_pragraph3_2);
      }

   }

   /**
    * Each getter returns the non-null field or throws, naming the field, before initRootView has
    * set it.
    */
   @NotNull
   public final TextView getDescriptionText() {
      TextView descriptionText = this.descriptionText;
      if (descriptionText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("descriptionText");
      }

      return descriptionText;
   }

   /**
    * Each setter rejects null through checkNotNullParameter before storing the view.
    */
   public final void setDescriptionText(@NotNull TextView descriptionText) {
      Intrinsics.checkNotNullParameter(descriptionText, "<set-?>");
      this.descriptionText = descriptionText;
   }
    @NotNull
    public final SeekBar getMSeekbar() {
        SeekBar mSeekbar = this.mSeekbar;
        if(mSeekbar == null){
            Intrinsics.throwUninitializedPropertyAccessException("mSeekbar");
        }
        return mSeekbar;
    }

    public final void setMSeekbar(@NotNull SeekBar mSeekbar) {
        Intrinsics.checkNotNullParameter(mSeekbar, "<set-?>");
        this.mSeekbar = mSeekbar;
    }
    @NotNull
    public final TextView getLowText() {
        TextView lowText = this.lowText;
        if(lowText == null){
            Intrinsics.throwUninitializedPropertyAccessException("lowText");
        }
        return lowText;
    }

    public final void setLowText(@NotNull TextView lowText) {
        Intrinsics.checkNotNullParameter(lowText, "<set-?>");
        this.lowText = lowText;
    }
    @NotNull
    public final TextView getMediumText() {
        TextView mediumText = this.mediumText;
        if(mediumText == null){
            Intrinsics.throwUninitializedPropertyAccessException("mediumText");
        }
        return mediumText;
    }

    public final void setMediumText(@NotNull TextView mediumText) {
        Intrinsics.checkNotNullParameter(mediumText, "<set-?>");
        this.mediumText = mediumText;
    }
    @NotNull
    public final TextView getHighText() {
        TextView highText = this.highText;
        if(highText == null){
            Intrinsics.throwUninitializedPropertyAccessException("highText");
        }
        return highText;
    }

    public final void setHighText(@NotNull TextView highText) {
        Intrinsics.checkNotNullParameter(highText, "<set-?>");
        this.highText = highText;
    }

}
