package lib.app.core.ui.theme.state.provider;

import android.content.Context;

import com.dorvira.alyac.R;

import app.resource.ResourceUtils;
import provider.IconProvider;

/**
 * Text colour of a choice on the first-run pages: green while it is chosen, gray otherwise.
 */
public class TextColorProvider implements IconProvider<Boolean> {

    @Override
    public Integer get(Context context, Boolean checked) {
        return ResourceUtils.getColor(context, checked ? R.color.guide_green : R.color.gray1);
    }
}
