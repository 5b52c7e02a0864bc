/*
 * Injects a SubPageActivity through its generated component the first time a context becomes
 * available. It uses the activity's injected flag so that this happens only once.
 */
package app.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvira.alyac.user_interface.pages.Hilt_SubPageActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

public final class SubPageContextListener implements OnContextAvailableListener {
  public final Hilt_SubPageActivity activity;

  public SubPageContextListener(Hilt_SubPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      @SuppressWarnings("unchecked")
      SubPageActivityInjector injector =
          ((SubPageActivityInjector) activity.generatedComponent());
      @SuppressWarnings("unchecked")
      SubPageActivity uncheckedActivity = (SubPageActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(activity);
      injector.injectSubPageActivity(uncheckedActivity);
    }
  }
}
