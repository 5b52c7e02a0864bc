/*
 * Fourth walkthrough screen: image, title and summary, with no bottom button area.
 */
package walkthrough;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.resource.ResourceUtils;
import app.util4.LocaleUtils;

public class WalkThroughPage4 extends WalkThroughPage {
    @Override
    public final Drawable getImageDrawable() {
        // Korea locale uses wt_kr_3; other locales use img_gb_wt_3.
        return ResourceUtils.getDrawable(getContext(), LocaleUtils.isKorea() ? R.drawable.wt_kr_3 : R.drawable.img_gb_wt_3);
    }

    @Override
    public int getTitleStringId() {
        return R.string.walk_through_page4_title;
    }

    @Override
    public final int getSummaryStringId() {
        // Not -1, so the base class shows the summary rather than enlarging the title.
        return R.string.walk_through_page4_summary;
    }

    @Override
    public final boolean hasBottomButtonArea() {
        // False, so the bottom area is not made visible.
        return false;
    }

    @Nullable
    @Override
    public String getCustomLabel(@NonNull Event event, @Nullable Annotation annotation) {
        // The empty label and null parameters report nothing extra to analytics.
        return "";
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event, @Nullable Annotation annotation) {
        return null;
    }
}
