/*
 * Hosts the alarm settings page in layout_body and keeps the action bar in step with the shown
 * page. onCreate styles the status bar, installs the toolbar, places an AlarmPage, then hides the
 * toolbar and its bottom line. refreshActionBar derives the title, colors and bar visibility from
 * the fragment's UiState flags. onCreateOptionsMenu picks the menu from the fragment in
 * layout_body. Activity and permission results are rebroadcast on the event bus. The
 * menuItemHandled flag links onOptionsItemSelected to onPause to choose the exit animation.
 */
package com.dorvira.alyac.user_interface.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.actions.HasUiState;
import app.actions.UiState;
import app.home.MenuConfig;
import app.navigation.BasePageFragment;
import app.navigation.HiltNotificationSettingActivity;
import app.navigation.PageTitleProvider;
import app.notify.ActionBarUtils;
import app.notify.ActionMenuController;
import app.notify.WindowStyler;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.resource.ResourceUtils;
import app.settings2.AlarmPage;
import app.util4.VersionChecks;
import event.bus.EventBuses;
import event.bus.EventTarget;

import com.dorvira.alyac.R;

public final class NotificationSettingActivity extends HiltNotificationSettingActivity {

  /**
   * Builds the action bar menu for MenuConfig pages and handles their item clicks.
   */
  public final ActionMenuController menuHelper = new ActionMenuController();

  public Toolbar toolbar;
  public View toolbarBottomLine;
  public TextView actionBarTitleText;

  /**
   * Set when menuHelper consumes a menu item. onPause then skips the exit animation and clears it.
   */
  public boolean menuItemHandled;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    ParamMap params = new ParamMap(NotificationSettingActivity.class);
    params.put(ParamKey.ActivityRequestCode, requestCode);
    params.put(ParamKey.ActivityResultCode, resultCode);
    params.put(ParamKey.ActivityResultData, data);
    // Forwards the result to every bus listener rather than handling it here.
    EventBuses.postToAll(EventType.OnActivityResult, params);
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_notification_setting);

    if (VersionChecks.isOverLollipop()) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // The light status bar flag needs API 23, so the white status bar with dark icons is applied
      // only there.
      if (VersionChecks.isOverMashmallow()) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        WindowStyler.Companion.setStatusBarColor(getWindow(), ResourceUtils.getColor(this, android.R.color.white));
      }
    }

    toolbar = findViewById(R.id.toolbar);
    toolbarBottomLine = findViewById(R.id.toolbar_bottom_line);
    actionBarTitleText = findViewById(R.id.action_bar_title_text);

    setSupportActionBar(toolbar);
    ActionBarUtils.setStyle(this, false, false);
    toolbar.setNavigationIcon(R.drawable.btn_nv_back);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction ft= fragmentManager.beginTransaction();

    AlarmPage firstFragment = new AlarmPage();
    ft.replace(R.id.layout_body, firstFragment, AlarmPage.class.getCanonicalName());
    // The action bar is styled for the new page before the transaction is committed.
    refreshActionBar(firstFragment);

    // On a first start the replace commits at once with no back-stack entry. If fragments already
    // exist and no state is being restored, the replace is added to the back stack and committed
    // asynchronously.
    if (fragmentManager.getFragments() == null || fragmentManager.getFragments().isEmpty()) {
      ft.commitNowAllowingStateLoss();
    } else if (savedInstanceState == null) {
      ft.addToBackStack(null);
      ft.commitAllowingStateLoss();
    }

    // The toolbar starts hidden. showToolbarBottomLine can reveal the line later.
    toolbar.setVisibility(View.GONE);
    toolbarBottomLine.setVisibility(View.GONE);
  }

  /**
   * True only for a HasUiState fragment whose state contains Colored.
   */
  public static boolean isColoredFragment(BasePageFragment fragment) {
    return fragment instanceof HasUiState
        && ((HasUiState) fragment).getUiState().contains(UiState.Colored);
  }

  public void showToolbarBottomLine(boolean show) {
    toolbarBottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    ParamMap params = new ParamMap(NotificationSettingActivity.class);
    params.put(ParamKey.RequestPermissionsResultRequestCode, requestCode);
    params.put(ParamKey.RequestPermissionsResultPermissions, permissions);
    params.put(ParamKey.RequestPermissionsResultGrantResults, grantResults);
    // Permission results go only to item actions, which made the requests.
    EventBuses.postTo(EventType.onRequestPermissionsResult, params, EventTarget.toItemActions);
  }

  /**
   * Pages that do not implement HasUiState get a non-colored header with back button, action bar
   * and status bar all shown.
   */
  public void refreshActionBar(BasePageFragment fragment) {
    Bundle args = fragment.getArguments();

    boolean isHeaderTranslucent = false;
    if (fragment instanceof HasUiState) {
      isHeaderTranslucent = ((HasUiState) fragment).getUiState().contains(UiState.Colored);
    }

    // A PageTitleProvider builds its title from the fragment arguments. Other pages use their
    // title string id.
    if (fragment instanceof PageTitleProvider) {
      ActionBarUtils.changeTitleText(this, ((PageTitleProvider) fragment).getPageTitle(getApplicationContext(), args), isHeaderTranslucent);
    } else {
      ActionBarUtils.changeTitleText(this, fragment.getTitleStringId(), isHeaderTranslucent);
    }

    ActionBarUtils.setStyle(this, false, isColoredFragment(fragment));

    // Colored pages get the danger status color and false as the last flag. Others get white and
    // true.
    ActionBarUtils.changeStatusColor(this, isColoredFragment(fragment) ? R.color.status_color_danger_begin : R.color.white, !isColoredFragment(fragment));
    // Invalidating rebuilds the menu through onCreateOptionsMenu for the new page.
    invalidateOptionsMenu();

    boolean hideBackButton = false;
    boolean hideActionBar = false;
    boolean hideStatusBar = false;
    if (fragment instanceof HasUiState) {
      hideBackButton = ((HasUiState) fragment).getUiState().contains(UiState.HideBackButton);
      hideActionBar = ((HasUiState) fragment).getUiState().contains(UiState.HideActionBar);
      hideStatusBar = ((HasUiState) fragment).getUiState().contains(UiState.HideStatusBar);
    }

    ActionBarUtils.showBackButton(this, !hideBackButton);
    ActionBarUtils.showActionBar(this, !hideActionBar);
    ActionBarUtils.showStatusBar(this, !hideStatusBar);
  }

  @Override
  public final void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.enter, R.anim.no_anim);
  }

  @Override public final void onPause() {
    if (!menuItemHandled) {
      // The exit animation plays only when the pause was not caused by a handled menu item.
      overridePendingTransition(R.anim.no_anim, R.anim.pop_exit);
    }
    menuItemHandled = false;
    super.onPause();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);

    MenuItem overflow = menu.findItem(R.id.action_overflow);
    overflow.setIcon(null);

    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.layout_body);

    ((ViewGroup.MarginLayoutParams)actionBarTitleText.getLayoutParams()).rightMargin = (int) ResourceUtils.getDimension(getApplicationContext(), R.dimen.action_bar_title_right_margin);

    if (currentFragment instanceof MenuConfig) {
      menuHelper.setActionBarMenu(this, menu, (MenuConfig)currentFragment);

    }else if (currentFragment instanceof HasUiState && ((HasUiState) currentFragment).getUiState().contains(UiState.HideBackButton)) {
      MenuItem item = menu.findItem(R.id.action_overflow);
      item.setVisible(false);
      ((ViewGroup.MarginLayoutParams)actionBarTitleText.getLayoutParams()).rightMargin = 0;
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button goes through the back dispatcher so registered callbacks run. super is
    // called in every case.
    if (menuHelper.checkMenuItem(this, item)) {
      menuItemHandled = true;
    } else if (item.getItemId() == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
