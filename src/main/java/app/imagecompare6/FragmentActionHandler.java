/*
 * One Function1 callback for an ImageComparisonContainerPageFragment that dispatches on kind. Kind
 * 0 navigates to a page, kind 1 shows a custom toast with a deleted count and size, and any other
 * kind hides the inquire dialog. Navigation first dismisses open dialogs and bottom sheets. It
 * then either pops back to an existing back stack entry named after the page, or replaces the
 * container and may push the current first child's tag. Either way, the page then updates the
 * action bar, status bar and bottom line.
 */
package app.imagecompare6;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dorvira.alyac.R;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.toast.ToastUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FragmentActionHandler implements Function1 {
   /**
    * Fixed at construction and chooses the invoke branch.
    */
   public final int kind;

   public final ImageComparisonContainerPageFragment owner;

   public FragmentActionHandler(ImageComparisonContainerPageFragment owner, int kind) {
       this.kind = kind;
       this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit result;

      switch(kind) {
         case 0:
            result = this.openPage((ImageComparisonContainerPageFragment.ImageComparisonPage)arg);
            break;
         case 1:
            Object[] formatArgs = new Object[2];
            // The argument must be a Pair of numbers, count first and size second; for example (3,
            // 2.5f) fills the resource's two format placeholders in that order.
            Pair counts = (Pair)arg;
            Intrinsics.checkNotNullParameter(counts, "it");
            int count = ((Number)counts.getFirst()).intValue();
            float size = ((Number)counts.getSecond()).floatValue();
            ImageComparisonContainerPageFragment fragment = owner;
            View toastView = View.inflate(fragment.requireContext().getApplicationContext(), R.layout.custom_image_comparison_toast_layout, null);
            TextView toastText = (TextView)toastView.findViewById(R.id.text_view_custom_toast_text);
            String message = fragment.requireContext().getString(R.string.image_comparison_delete_toast);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            formatArgs[0] = count;
            formatArgs[1] = size;
            message = String.format(message, Arrays.copyOf(formatArgs, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            toastText.setText(message);
            ToastUtils.showCustomToast(fragment.requireContext(), 0, toastView);
            result = Unit.INSTANCE;
            break;
         default:
            // Any kind other than 0 or 1 expects a Unit argument.
            result = this.hideInquireDialog((Unit)arg);
      }

      return result;
   }

   private Unit openPage(ImageComparisonContainerPageFragment.ImageComparisonPage page) {
      Intrinsics.checkNotNullParameter(page, "it");
      ImageComparisonContainerPageFragment owner = this.owner;
      ParamMap pm = new ParamMap(ImageComparisonContainerPageFragment.class);
      // The same map, carrying the current activity, goes to both the dialog center and the bottom
      // sheet center.
      pm.put(ParamKey.DismissRequestActivity, owner.getActivity());
      EventBuses.postTo(EventType.DismissDialog, pm, EventTarget.toDialogCenter);
      EventBuses.postTo(EventType.DismissBottomSheet, pm, EventTarget.toBottomSheetCenter);

      FragmentTransaction transaction = owner.getChildFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");

      // Animation choice: slide up when the first child is tagged PROGRESS, otherwise a fade only
      // the first time the prompt flag is unset; later navigations use no custom animation.
      if(Intrinsics.areEqual(owner.getFirstChildFragmentTag(), "PROGRESS")) {
         Intrinsics.checkNotNull(transaction.setCustomAnimations(R.anim.slide_up_fade_in, R.anim.fade_out_interpolated));
      } else if(!owner.hasShownPrompt) {
         owner.hasShownPrompt = true;
         transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
      }

      if(owner.getChildFragmentManager().getBackStackEntryCount() >= 1) {
         int entryCount = owner.getChildFragmentManager().getBackStackEntryCount();

         for(int index = 0; index < entryCount; ++index) {
            // Back stack entries are named after the page that was replaced. Showing A then B
            // pushes an entry named A, so a later call for A finds it here and pops it
            // inclusively, going back to A.
            if(Intrinsics.areEqual(owner.getChildFragmentManager().getBackStackEntryAt(index).getName(), page.name())) {
               owner.getChildFragmentManager().popBackStack(page.name(), 1);
               page.changeActionBar(owner);
               page.changeStatusBar(owner.getActivity());
               page.showBottomLine(owner.getActivity());

                 // Returns without committing, so the transaction and the animations set on it are
                 // never used.
                 return Unit.INSTANCE;

            }
         }
      }

      // The fragment is tagged with page.name(), which becomes the back stack name when a later
      // navigation replaces it.
      transaction.replace(com.igaworks.ssp.R.id.container, page.getFragmentClass(), null, page.name());
      // Read before the commit, so this is the tag of the page being replaced; only names listed
      // in pageNames are pushed.
      String tag = owner.getFirstChildFragmentTag();
      if(tag != null && owner.pageNames.contains(tag)) {
         transaction.addToBackStack(tag);
      }

      // Commits even after the state is saved; the change may then be lost if the state is
      // restored.
      transaction.commitAllowingStateLoss();
      page.changeActionBar(owner);
      page.changeStatusBar(owner.getActivity());
      page.showBottomLine(owner.getActivity());
      return Unit.INSTANCE;
   }

   private Unit hideInquireDialog(Unit it) {
       Intrinsics.checkNotNullParameter(it, "it");
       this.owner.showInquireDialog(false);
       return Unit.INSTANCE;
   }
}
