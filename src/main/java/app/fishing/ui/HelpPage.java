/*
 * Web view page for help: it supplies BaseWebViewFragment with a layout, a title resource, screen
 * name and category strings read from resources, and the address from
 * AYCSourceWrapper.getHelpBoardURL().
 */
package app.fishing.ui;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.webview.BaseWebViewFragment;

public class HelpPage extends BaseWebViewFragment {

    @Override
    public final String getScreenName() {
        // getString needs the fragment attached to a context, so these getters are only valid
        // after attachment.
        return getString(R.string.help_empty_subtext);
    }

    @Override
    public final String getCategory() {
        return getString(R.string.help_empty_title);
    }

    @Override
    public String getCustomLabel(Event event, Annotation activityFinder) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_webview;
    }

    @Override
    public Bundle getParameter(Event event, Annotation activityFinder) {
        // No extra event parameters are given here, and getCustomLabel likewise adds only an empty
        // label.
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_help;
    }

    @Override
    public String getUrl() {
        return AYCSourceWrapper.getHelpBoardURL();
    }
}
