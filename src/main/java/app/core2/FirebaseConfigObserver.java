/*
 * Lifecycle observer that asks AppConfig to update Firebase Remote Config, passing null, each time
 * the observed owner resumes.
 */
package app.core2;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FirebaseConfigObserver implements DefaultLifecycleObserver {
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(@NonNull LifecycleOwner owner) {
        AppConfig.INSTANCE.updateFirebaseRemoteConfig(null);
    }
}
