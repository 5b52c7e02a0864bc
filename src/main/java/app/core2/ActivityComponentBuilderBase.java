/*
 * Narrows Hilt's activity builder contract to the two calls ActivityComponentBuilder implements:
 * set the activity, then build.
 */
package app.core2;

import android.app.Activity;

public interface ActivityComponentBuilderBase extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
    @Override
    dagger.hilt.android.components.ActivityComponent build();
}
