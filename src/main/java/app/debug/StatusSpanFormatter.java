/*
 * Formats an issue and a highlight flag into styled text of the form type:status at 12dp, coloured
 * only when the flag is set.
 */
package app.debug;

import app.navigation.BasePageFragment;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import com.dorvira.alyac.R;

import app.resource.ResourceUtils;
import safety.issue.BreakableIssue;
import safety.issue.Issue;

public final class StatusSpanFormatter implements com.google.common.base.Function {
    public final BasePageFragment host;

    public StatusSpanFormatter(BasePageFragment host) {
        this.host = host;
    }

    @Override
    public Object apply(Object o) {
        return apply((Pair<Issue, Boolean>) o);
    }

    public CharSequence apply(Pair<Issue, Boolean> pair) {
        // A leading dash marks a BreakableIssue, and non-enum issues show None. For example, a
        // breakable enum issue A with status Warning gives -A:Warning.
        String type = (pair.first instanceof BreakableIssue ? "-" : "") +
                (pair.first instanceof Enum ? ((Enum) pair.first).name() : "None");
        String status = type + ":" + pair.first.getStatus().name();
        SpannableString span = new SpannableString(status);
        span.setSpan(new AbsoluteSizeSpan(12, true), 0, status.length(), 0);
        // Colour applies only when second is true: green for breakable issues and red otherwise.
        // Unflagged text keeps the default colour.
        if (pair.second.booleanValue()) {
            int colorRes = pair.first instanceof BreakableIssue ? R.color.guide_green : R.color.guide_red;
            int color = ResourceUtils.getColor(host.getContext(), colorRes);
            span.setSpan(new ForegroundColorSpan(color), 0, status.length(), 0);
        }
        return span;
    }
}
