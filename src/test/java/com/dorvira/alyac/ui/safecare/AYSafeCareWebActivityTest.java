package com.dorvira.alyac.ui.safecare;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dorvira.alyac.safecare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * SafeCare detail page: a safecare:// link opens the same host and path over https.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AYSafeCareWebActivityTest {
    @Test
    public void linkIsLoadedOverHttps() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("safecare://pages.example/premium_detail?mode=1"));
        AYSafeCareWebActivity activity = Robolectric.buildActivity(AYSafeCareWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://pages.example/premium_detail?mode=1", shadowOf(webView).getLastLoadedUrl());
    }
}
