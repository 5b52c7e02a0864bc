/*
 * Shows the bundled open-source license HTML in a WebView created in code. The page title and
 * layout id come from the overrides, but onCreateView returns the WebView directly.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.navigation.BasePageFragment;
import app.util4.LocaleUtils;

public class OpenSourceLicenseFragment extends BasePageFragment {
    /**
     * Chosen once, when the class loads: a Korean locale gets the ko asset folder and any other
     * locale gets the default file. A locale change after loading doesn't switch it.
     */
    public static final String LICENSE_FILE_URL = LocaleUtils.isKorea() ? "file:///android_asset/ko/license.htm"
            : "file:///android_asset/license.htm";

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_not_implemented_layout;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_open_source_license;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // super.onCreateView is not called, so the page shows this WebView rather than the layout
        // named by getLayoutResId.
        WebView view = new WebView(getActivity());
        view.loadUrl(LICENSE_FILE_URL);
        return view;
    }
}
