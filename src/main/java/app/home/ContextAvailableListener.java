/*
 * Runs MainActivity's member injection when the activity's context becomes available, by casting
 * its generated component to MainActivityInjector.
 */
package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvira.alyac.user_interface.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final MainActivity activity;

  public ContextAvailableListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The isInjected flag is set before injecting, so a second context-available callback does not
    // inject the activity twice.
    if (!(this.activity.isInjected)) {
      this.activity.isInjected = true;
      ((MainActivityInjector) this.activity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this.activity));
    }
  }
}
