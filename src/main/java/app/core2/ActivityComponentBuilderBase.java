package app.core2;

import android.app.Activity;

/**
 * Builder contract for per-activity components. activity() must be set before build().
 */
public interface ActivityComponentBuilderBase extends kh0.a_2 {
    @Override
    kh0.a_2 activity(Activity activity);
    @Override
    hh0.a_2 build();
}
