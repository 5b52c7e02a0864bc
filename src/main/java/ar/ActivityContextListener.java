package ar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvira.alyac.user_interface.pages.Hilt_LoginPageActivity;

/**
 * Runs the member injection of LoginPageActivity once its context is available. The activity
 * declares no injected members, so only the injected flag is set.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
  public final Hilt_LoginPageActivity activity;

  public ActivityContextListener(Hilt_LoginPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
    }
  }
}
