/*
 * One listener class serves several progress-fragment callbacks, and the eventType given at
 * construction picks which owner method receives an event. Case 0 routes summary updates, case 1
 * completion, case 2 detected issues and case 3 progress updates. Cases 0, 1 and 3 are gated on
 * the state of the background module task. Any other value triggers a back press on the owner's
 * activity.
 */
package app.progress;

import app.task3.BackgroundTask;
import app.task3.TaskState;

import com.dorvira.alyac.event.Event;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import app.event.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleEventListener implements EventListener {
   public final BaseProgressFragment owner;
   public final int eventType;

   public ModuleEventListener(BaseProgressFragment owner, int eventType) {
      this.eventType = eventType;
      this.owner = owner;
   }

   @Override
   public final void onEvent(Event event) {
      switch (eventType) {
         case 0: {
            BaseProgressFragment owner = this.owner;
            // Summary updates are dropped once the module task is Canceled.
            if (owner.getProgressManageable().getBackgroundModuleTask().getState() != TaskState.Canceled) {
               Intrinsics.checkNotNull(event);
               owner.onProgressSummaryUpdate(event);
            }
            return;
         }
         case 1: {
            BaseProgressFragment owner = this.owner;
            BackgroundTask backgroundModuleTask = owner.getProgressManageable().getBackgroundModuleTask();
            // A missing task still lets the finish callback run, so completion is delivered even
            // when no module task exists.
            if (backgroundModuleTask == null || backgroundModuleTask.getState() != TaskState.Canceled) {
               owner.onProgressFinished(event);
            }

            return;
         }
         case 2:
            // Detected issues are forwarded whatever the task state is, but the event must be
            // non-null.
            Intrinsics.checkNotNull(event);

            owner.onIssueDetected(event);
            return;
         case 3: {
            BaseProgressFragment owner = this.owner;
            // Unlike case 0, this case passes progress updates only when the task's state is
            // Canceled.
            if (owner.getProgressManageable().getBackgroundModuleTask().getState() == TaskState.Canceled) {
               owner.onProgressUpdate(event);
            }
            return;
         }
         default: {
            // Any eventType outside 0 to 3 acts as back navigation. It does nothing when the
            // fragment has no activity or dispatcher.
            ComponentActivity activity = this.owner.getActivity();
            if (activity != null) {
               OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
               if (onBackPressedDispatcher != null) {
                  onBackPressedDispatcher.onBackPressed();
               }
            }
            return;
         }
      }

   }
}
