package com.dorvira.alyac.oauth.ui.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account sign-in: the account screen opened for LOGIN shows the sign-in page; signing in with Kakao, which
 * cannot sign in on this device (no KakaoTalk, the Kakao login answers "not supported"), signs nobody in: no
 * account request, no other screen, the sign-in page stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class KakaoSignInUnavailableTest {
    @Test
    public void kakaoSignInEndsWithNobodySignedIn() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OAuthActivity.class)
                .putExtra(OAuthActivity.TYPE, OAuthActivity.StartEvent.LOGIN.name());
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class, start).setup();
        OAuthActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag(OAuthFragment.class.getCanonicalName());
        assertNotNull(page);

        Button kakao = null;
        ViewGroup buttons = (ViewGroup) page.getView();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (screen.getString(R.string.oauth_login_kakao).equals(((Button) child).getText().toString())) kakao = (Button) child;
        }
        assertNotNull(kakao);
        kakao.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());
        assertTrue(page.isResumed());
        controller.pause().stop().destroy();
    }
}
