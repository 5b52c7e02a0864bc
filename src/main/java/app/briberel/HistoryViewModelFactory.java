/*
 * Factory that ViewModelProvider uses to create a HistoryViewModel bound to the application
 * context.
 */
package app.briberel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Ignores modelClass and always builds a HistoryViewModel, so it may be asked only for that
 * type.
 */
public final class HistoryViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final Context appContext;

    public HistoryViewModelFactory(@NotNull Context appContext) {
        this.appContext = appContext;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The application context is used instead of the given context so the view model, which
        // can outlive an activity, does not hold an activity reference.
        Context applicationContext = this.appContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return (T) new HistoryViewModel(applicationContext);
    }
}
