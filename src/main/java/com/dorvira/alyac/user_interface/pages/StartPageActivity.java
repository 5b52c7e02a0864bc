/*
 * Shows a start progress page named by the START_PROGRESS_FRAGMENT extra. The class is loaded and
 * created by reflection. Only a StartProgressFragment is shown, with the whole extras bundle as
 * its arguments and placed by PageNavigator. It reports the same native ad placement as
 * ProgressActivity. Enter and exit animations are applied on every resume and pause.
 */
package com.dorvira.alyac.user_interface.pages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import adview.NativeAdProvider;

import app.log.Logger2;
import app.navigation.PageNavigator;
import app.notify.WindowStyler;
import app.progress.StartProgressFragment;
import app.resource.ResourceUtils;
import app.util4.VersionChecks;

import org.jetbrains.annotations.NotNull;

public final class StartPageActivity extends AppCompatActivity implements NativeAdProvider {
  /**
   * Intent extra key holding the fully qualified class name of the page to show.
   */
  public static final String START_PROGRESS_FRAGMENT = "START_PROGRESS_FRAGMENT";

  @Override
  public @NotNull AdvertisementPlacementId getNativeAdPlacementId() {
    return AdvertisementPlacementId.ProgressingActivity;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (VersionChecks.isOverMashmallow()) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      WindowStyler.Companion.setStatusBarColor(getWindow(), ResourceUtils.getColor(this, android.R.color.white));
    }

    setContentView(R.layout.activity_start_progress);
    getWindow().getDecorView().setBackgroundColor(Color.WHITE);

    Bundle extras = getIntent().getExtras();
    if (extras != null && extras.containsKey(START_PROGRESS_FRAGMENT)) {
      String progressFragmentName = extras.getString(START_PROGRESS_FRAGMENT);
      Class<?> progressFragmentClass = null;

      if (progressFragmentName != null && !progressFragmentName.isEmpty()) {
        try {
          // A load failure is logged and leaves the page body empty.
          progressFragmentClass = Class.forName(progressFragmentName);
        } catch (Throwable e) {
          Logger2.exception(e);
        }
      }

      if (progressFragmentClass != null) {
        Object instance;
        try {
          // A creation failure ends onCreate silently.
          instance = progressFragmentClass.newInstance();
        } catch (Exception e) {
          return;
        }

        // Any instance that is not a StartProgressFragment is dropped, and nothing is shown.
        if (instance instanceof StartProgressFragment) {
          StartProgressFragment progressFragment = ((StartProgressFragment) instance);
          progressFragment.setArguments(extras);
          PageNavigator.INSTANCE.replaceFragment(getSupportFragmentManager(), progressFragment);
        }
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.enter, R.anim.no_anim);
  }

  @Override
  public final void onPause() {
    // Unlike NotificationSettingActivity, the exit animation is set on every pause, with no menu
    // check.
    overridePendingTransition(R.anim.no_anim, R.anim.pop_exit);
    super.onPause();
  }
}
