package app.core2;

import android.app.Activity;
import android.app.Application;

import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.dorvira.alyac.user_interface.pages.StartPageActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import board.Permit;

/**
 * The activity state that ActivityTracker keeps in step with the lifecycle callbacks: the created
 * and resumed activities, the current one and the foreground permit.
 */
public final class ActivityTrackerState {
    public final Application application;
    /** The app's own screens; only these count as created. */
    public final HashSet<Class<? extends Activity>> trackedClasses = new HashSet<>(Arrays.asList(
            MainActivity.class, SubPageActivity.class, StartPageActivity.class, ProgressActivity.class));
    public final CopyOnWriteArrayList<Activity> createdActivities = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Activity> resumedActivities = new CopyOnWriteArrayList<>();
    public Activity currentActivity;
    /** Set by the application once PublicBoard is initialized. */
    public Permit foregroundPermit;

    public ActivityTrackerState(Application application) {
        this.application = application;
    }
}
