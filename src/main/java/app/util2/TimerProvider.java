package app.util2;

import androidx.annotation.NonNull;

import com.google.firebase.perf.util.Timer;

/**
 * Provides new Firebase Timer instances.
 */
public class TimerProvider
{

    /**
     * Creates a new Timer instance with the current time.
     */
    @NonNull
    public Timer getTime()
    {
        // A new Timer on every call, so no two callers get the same instance.
        return new Timer();
    }
}
