package com.dorvira.alyac.oauth.ui.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvira.alyac.AppStart;
import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account sign-in with Facebook: the manifest's providers start as on a device (the sign-in SDK's init provider
 * with the app id and client token settings), so the sign-in page's Facebook button reaches the SDK, which opens
 * its login screen. Its own sandbox (an instrumented class the others lack): the providers start once a sandbox.
 */
@RunWith(AppStart.Runner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = "com.dorvira.alyac.oauth.data.sns.facebook.FacebookOAuth")
public class FacebookSignInTest {
    @Test
    public void facebookButtonOpensTheSdksLoginScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OAuthActivity.class)
                .putExtra(OAuthActivity.TYPE, OAuthActivity.StartEvent.LOGIN.name());
        OAuthActivity screen = Robolectric.buildActivity(OAuthActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup buttons = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag(OAuthFragment.class.getCanonicalName()).getView();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (screen.getString(R.string.oauth_login_facebook).contentEquals(button.getText())) button.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.facebook.FacebookActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
