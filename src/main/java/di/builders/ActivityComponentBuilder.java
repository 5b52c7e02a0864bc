/*
 * Builder for the activity-level Hilt component. Supply the Activity first, then call build.
 */
package di.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {

    ActivityComponentBuilder                        activity(final Activity activity);
    ActivityComponent                               build();
}
