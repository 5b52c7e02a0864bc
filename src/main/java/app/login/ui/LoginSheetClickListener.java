/*
 * Click listener that passes the clicked view and its fragment to one of two static fragment
 * methods, chosen by the mode fixed at construction.
 */
package app.login.ui;

import android.view.View;

import com.kakao.sdk.user.LoginBridgeBottomSheetFragment;

public final class LoginSheetClickListener implements View.OnClickListener {
  public final int mode;
  public final LoginBridgeBottomSheetFragment fragment;

  public LoginSheetClickListener(LoginBridgeBottomSheetFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Only mode 0 reaches f; every other value, including negatives, goes to d.
    switch (this.mode) {
      case 0:
        LoginBridgeBottomSheetFragment.f(fragment, v);
        return;
      default:
        LoginBridgeBottomSheetFragment.d(fragment, v);
        return;
    }
  }
}
