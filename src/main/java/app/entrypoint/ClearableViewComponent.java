package app.entrypoint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import valrelix.viewmodel.a_2;
import valrelix.viewmodel.b_2;

public interface ClearableViewComponent extends b_2 {
    /**
     * Redeclared only to add the annotations: call on the main thread and never pass null.
     */
    @Override
    @MainThread
    void addOnClearedListener(@NonNull a_2 listener);

    @Override
    @MainThread
    void removeOnClearedListener(@NonNull a_2 listener);
}
