/*
 * Shows a progress page chosen at run time by the class name in the PROGRESS_FRAGMENT extra.
 * onCreate loads the class by reflection and creates it. A BaseProgressFragment receives the whole
 * extras bundle as arguments and is placed by PageNavigator. For an AntivirusProgressFragment, an
 * interstitial ad placement is also loaded and kept for later use through getInterstitialAdChain.
 * Back presses go to ProgressBackPressedCallback, and activity results are rebroadcast on the
 * event bus.
 */
package com.dorvira.alyac.user_interface.pages;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import adview.NativeAdProvider;

import app.ads.mediation.PlacementLoader;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.notify.WindowStyler;
import app.progress.BaseProgressFragment;
import app.navigation.PageNavigator;
import app.navigation.ProgressBackPressedCallback;
import app.ui2.ListenerAdapter;
import app.resource.ResourceUtils;
import app.util4.VersionChecks;
import antivirus.scan3.AntivirusProgressFragment;
import event.bus.EventBuses;

import org.jetbrains.annotations.NotNull;

public final class ProgressActivity extends AppCompatActivity implements NativeAdProvider {
  public static final String PROGRESS_FRAGMENT = "PROGRESS_FRAGMENT";

  /**
   * Null unless an AntivirusProgressFragment was created, so callers of the getter must handle
   * null.
   */
  public PlacementLoader interstitialAdChain;
  public Toolbar toolbar;
  public TextView actionBarTitleText;

  public PlacementLoader getInterstitialAdChain() {
    return interstitialAdChain;
  }

  @Override
  public @NotNull AdvertisementPlacementId getNativeAdPlacementId() {
    return AdvertisementPlacementId.ProgressingActivity;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    ParamMap params = new ParamMap(ProgressActivity.class);
    params.put(ParamKey.ActivityRequestCode, requestCode);
    params.put(ParamKey.ActivityResultCode, resultCode);
    params.put(ParamKey.ActivityResultData, data);
    EventBuses.postToAll(EventType.OnActivityResult, params);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (VersionChecks.isOverMashmallow()) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      WindowStyler.Companion.setStatusBarColor(getWindow(), ResourceUtils.getColor(this, android.R.color.white));
    }

    setContentView(R.layout.activity_progress);
    getWindow().getDecorView().setBackgroundColor(Color.WHITE);

    OnBackPressedCallback onBackPressedCallback = new ProgressBackPressedCallback(this);
    getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    Bundle extras = getIntent().getExtras();
    // A missing, null or empty class name leaves the page body empty.
    if (extras != null && extras.containsKey(PROGRESS_FRAGMENT)) {
      String progressFragmentName = extras.getString(PROGRESS_FRAGMENT);
      Class<?> progressFragmentClass = null;

      if (progressFragmentName != null && !progressFragmentName.isEmpty()) {
        try {
          progressFragmentClass = Class.forName(progressFragmentName);
        } catch (Throwable e) {
          // A class that cannot be loaded is logged and leaves progressFragmentClass null.
          Logger2.exception(e);
        }
      }

      if (progressFragmentClass != null) {
        Object instance;
        try {
          // Failing to create the instance, e.g. for lack of an accessible no-argument
          // constructor, ends onCreate without logging.
          instance = progressFragmentClass.newInstance();
        } catch (Exception e) {
          return;
        }
        if (instance instanceof BaseProgressFragment) {
          BaseProgressFragment progressFragment = (BaseProgressFragment) instance;
          progressFragment.setArguments(extras);
          PageNavigator.INSTANCE.replaceFragment(getSupportFragmentManager(), progressFragment);
        }

        // Checked separately from the fragment type above, so the ad placement depends only on
        // this class.
        if (instance instanceof AntivirusProgressFragment) {
          interstitialAdChain = new PlacementLoader(AdvertisementPlacementId.AntivirusComplete);
          interstitialAdChain.load(this, new ListenerAdapter(this, 14));
        }
      }
    }

  }
}
