/*
 * Runs one of four actions on the prepare fragment, chosen by a code fixed at construction. Code 0
 * triggers a back press, 1 returns a size in pixels, 2 refreshes the important-types controls and
 * any other code refreshes the default-types controls. Only code 1 returns an Integer; the others
 * return Unit.
 */
package vallavik;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerActionLambda implements Function0 {
   public final int action;
   public final VallaVikPrepareFragment fragment;

   public OwnerActionLambda(VallaVikPrepareFragment frag, int type) {
      this.action = type;
      this.fragment = frag;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 1 -> {
            // Converts 8dp to whole pixels by truncation; at density 2.75 this gives 22.
            return (int) ((float) 8 * this.fragment.getResources().getDisplayMetrics().density);
         }
         case 2 -> {
            // The select-all button is refreshed before the start button, in both branches.
            this.fragment.updateImportantSelectAllButton();
            this.fragment.updateStartScanButton();
            return Unit.INSTANCE;
         }
         default -> {
            this.fragment.updateDefaultSelectAllButton();
            this.fragment.updateStartScanButton();
            return Unit.INSTANCE;
         }
         case 0 -> {
            // If the fragment is not attached to an activity, the back press is skipped.
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
               OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
               if (dispatcher != null) {
                  dispatcher.onBackPressed();
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
