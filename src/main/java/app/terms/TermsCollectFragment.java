/*
 * Concrete terms page whose only differences from TermsDetailFragment are its title and contents
 * resources; loading, scroll hint and next button are inherited.
 */
package app.terms;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

public class TermsCollectFragment extends TermsDetailFragment {

    @Override
    public final int getContentsStringId(){
        return R.string.info_provide_agreement_text;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_terms_of_service_collect;
    }

    @Override
    public Bundle getParameter(Event event, Annotation anno) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation anno) {
        return "";
    }
}
