/*
 * Provides the storage objects: a StorageInfoCalculator built from a Context and a
 * StorageCalculator, and a bare StorageCalculator. Each call creates a new instance.
 */
package app.storage.di;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.storage3.StorageInfoCalculator;

import app.storage4.StorageCalculator;

public final class StorageInfoModule {
    @NotNull
    public final StorageInfoCalculator provideStorageInfoManger(@NotNull Context context, @NotNull StorageCalculator appSizeCalculator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSizeCalculator, "appSizeCalculator");
        return new StorageInfoCalculator(context, appSizeCalculator);
    }

    @NotNull
    public final StorageCalculator provideTotalAppSize() {
        return new StorageCalculator();
    }
}
