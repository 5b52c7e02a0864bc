/*
 * Forwards a click on one of the ad view's controls to the static ResolvedAdView handler picked by
 * the kind code fixed at construction.
 */
package ads.vast;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
   public final int kind;
   public final ResolvedAdView owner;

   /**
    * The owner comes first and kind second; ResolvedAdView.bindAd passes kinds 0 to 3.
    */
   public ControlClickListener(ResolvedAdView owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   // 0: playback, 1: mute, 2: close, anything else: call to action
   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ResolvedAdView.onPlaybackClick(this.owner, view);
            return;
         case 1:
            ResolvedAdView.onMuteClick(this.owner, view);
            return;
         case 2:
            ResolvedAdView.onCloseClick(this.owner, view);
            return;
         default:
            ResolvedAdView.onCtaClick(this.owner, view);
            return;
      }
   }
}
