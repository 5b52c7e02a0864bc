/*
 * One click listener serves six buttons on the scan-preparation screen, chosen by a code fixed at
 * construction. It reads and changes the fragment's state directly: its two detection-type
 * adapters, its view binding, its keyword flag and its refresh methods. Some actions also write
 * shared settings to the VallaVikController and PrivacyPrefs singletons. Most branches end by
 * calling updateStartScanButton, so the start button follows whatever settings changed.
 */
package vallavik;

import kotlin.collections.SetsKt;

import android.text.Editable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.privacy.PrivacyPrefs;
import jalrilix.VallaVikController;

import app.databinding.VallaVikPrepareBinding;

import com.dorvira.alyac.R;

import kotlin.text.StringsKt;

import app.notify.ModuleInstaller;
import kotlin.jvm.functions.Function0;

public final class ToggleClickListener implements View.OnClickListener {
   public final int action;
   public final VallaVikPrepareFragment fragment;

   public ToggleClickListener(VallaVikPrepareFragment fragment, int buttonType) {
      this.action = buttonType;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      VallaVikPrepareFragment.DefaultDetectionAdapter defaultAdapter;
      VallaVikPrepareFragment frag;
      switch (this.action) {
         case 0 -> {
            frag = this.fragment;
            defaultAdapter = null;
            VallaVikPrepareFragment.DefaultDetectionAdapter adapter = frag.defaultAdapter;
            VallaVikPrepareFragment.DefaultDetectionAdapter target = adapter;
            // Both reads throw UninitializedPropertyAccessException if the default adapter is not
            // yet set, so this button must not be clicked before setup.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("defaultAdapter");
               target = null;
            }

            adapter = frag.defaultAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("defaultAdapter");
            } else {
               defaultAdapter = adapter;
            }

            // Flips the whole group: if every item is selected, all are unchecked, otherwise all
            // are checked.
            target.setAllChecked(defaultAdapter.areAllSelected() ^ true);
            this.fragment.updateDefaultSelectAllButton();
         }
         case 1 -> {
            ((VallaVikPrepareBinding)fragment.getBinding()).layoutMlkitLoading.setVisibility(View.VISIBLE);
            ((ModuleInstaller)this.fragment.cancelableJob.getValue())
                    .ensureReady(new Function0[]{new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2(19)},
            this.fragment.keywordWatcher);
         }
         case 2 -> {
            Editable text = ((VallaVikPrepareBinding)fragment.getBinding()).editKeyword.getText();
            String trimmed;
            if (text != null) {
               String raw = text.toString();
               // The text is trimmed, so surrounding spaces are never stored.
               trimmed = raw != null ? StringsKt.trim(raw).toString() : null;
            } else {
               trimmed = null;
            }

            String keyword = trimmed;
            if (trimmed == null) {
               keyword = "";
            }

            // Empty or whitespace-only input does nothing; the keyword stays as it was.
            if (keyword.length() != 0) {
               fragment.isKeywordActive = true;
               // The keyword is saved to preferences before the input field is cleared, so
               // clearing the field does not lose it.
               PrivacyPrefs.INSTANCE.setKeyword(keyword);
               ((VallaVikPrepareBinding)fragment.getBinding()).textViewKeyword.setText(keyword);
               ((VallaVikPrepareBinding)fragment.getBinding()).layoutKeywordInfo.setVisibility(View.VISIBLE);
               ((VallaVikPrepareBinding)fragment.getBinding()).editKeyword.setText("");
               fragment.updateKeywordLength();
               // Input stays disabled while a keyword is active; this branch does not re-enable
               // it.
               fragment.setKeywordInputEnabled(false);
               fragment.updateStartScanButton();
            }
         }
         case 3 -> {
            // The start button is refreshed after the reset so it reflects the cleared keyword.
            fragment.resetKeyword();
            fragment.updateStartScanButton();
         }
         case 4 -> {
            // The reset runs only once the important adapter exists. Before that the whole branch
            // is skipped, which also avoids the throws below.
            if (fragment.importantAdapter != null) {
               VallaVikController controller = VallaVikController.INSTANCE;
               // Resets the period to 30 days in the controller and in the radio group, then
               // restyles the period buttons to match.
               controller.setScanPeriodDays(30);
               ((VallaVikPrepareBinding)fragment.getBinding()).groupScanPeriod.check(R.id.radio_period_30_days);
               fragment.updatePeriodButtonStyles();
               // Clears the enabled detection types in the controller; the adapters are unchecked
               // separately below.
               controller.setEnabledDetectionTypes(SetsKt.emptySet());
               fragment.resetKeyword();
               VallaVikPrepareFragment.ImportantDetectionAdapter importantAdapter = fragment.importantAdapter;
               if (importantAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("importantAdapter");
                  importantAdapter = null;
               }

               importantAdapter.setAllChecked(false);
               defaultAdapter = fragment.defaultAdapter;
               if (defaultAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("defaultAdapter");
                  defaultAdapter = null;
               }

               defaultAdapter.setAllChecked(false);
               // The buttons are refreshed only after every setting and adapter has been reset, so
               // they see the final state.
               fragment.updateImportantSelectAllButton();
               fragment.updateDefaultSelectAllButton();
               fragment.updateStartScanButton();
            }
         }
         // Every code not handled above toggles the important group the same way code 0 toggles
         // the default group: all selected becomes none, otherwise all.
         default -> {
            frag = this.fragment;
            VallaVikPrepareFragment.ImportantDetectionAdapter importantAdapter = frag.importantAdapter;
            VallaVikPrepareFragment.ImportantDetectionAdapter target = importantAdapter;
            // Throws if the important adapter is not yet set.
            if (importantAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("importantAdapter");
               target = null;
            }

            importantAdapter = frag.importantAdapter;
            VallaVikPrepareFragment.ImportantDetectionAdapter current = null;
            if (importantAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("importantAdapter");
            } else {
               current = importantAdapter;
            }

            target.setAllChecked(current.areAllSelected() ^ true);
            this.fragment.updateImportantSelectAllButton();
         }
      }
   }
}
