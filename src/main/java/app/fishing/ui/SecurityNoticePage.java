/*
 * Web view page for the security notice: it gives BaseWebViewFragment a title resource, screen
 * name and category strings from resources, and a fixed address hard-coded in getUrl rather than
 * one from AYCSourceWrapper.
 */
package app.fishing.ui;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.webview.BaseWebViewFragment;

/**
 * Unlike HelpPage it does not override getLayoutResId, so the base class decides the layout.
 */
public class SecurityNoticePage extends BaseWebViewFragment {
    @Override
    public final String getScreenName() {
        return getString(R.string.security_notice_empty_subtext);
    }

    @Override
    public final String getCategory() {
        return getString(R.string.security_notice_empty_title);
    }

    @Override
    public String getCustomLabel(Event event, Annotation activityFinder) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation activityFinder) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.security_notice_title;
    }

    @Override
    public String getUrl() {
        return "https://go.vendor.example/r/notice.ko.release";
    }
}
