/*
 * Terms detail screen that supplies the service-usage page title and the EULA file-name string
 * resource as its content id. It reports an empty custom label and no parameter bundle for any
 * event.
 */
package app.terms;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

public class EulaFragment extends TermsDetailFragment {

    @Override
    public int getTitleStringId() {
        return R.string.page_title_terms_of_service_usage;
    }

    @Override
    public final int getContentsStringId() {
        return R.string.eula_file_name;
    }

    @Override
    public String getCustomLabel(Event event, Annotation label) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation label) {
        return null;
    }
}
