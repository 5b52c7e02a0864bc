/*
 * Supplies a Room-style SQLite open helper and also receives a completed task for SDK
 * initialization. Both paths share the single stored context. create rebuilds the incoming
 * configuration around that context and delegates to the framework factory, while onComplete hands
 * the task to SdkInitializer.
 */
package app.tasks;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.internal.Intrinsics;

import app.tasks3.OnCompleteListener;
import app.tasks3.Task2;

import ad.provider.SdkInitializer;

public final class DatabaseOpenHelperFactory implements SupportSQLiteOpenHelper.Factory, OnCompleteListener {
    /**
     * Used as the context for every helper built by create and passed with each completed task in
     * onComplete.
     */
    public final Context context;

    public DatabaseOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // A null context from the constructor only fails here, when the first helper is requested.
        Intrinsics.checkNotNullParameter(this.context, "$context");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Only the name and callback are carried over from the incoming configuration, and the
        // stored context replaces its context. The database goes to the no-backup directory, and
        // the helper may delete and recreate it when it cannot be recovered.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.Companion.builder(this.context).name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build();
        return new FrameworkSQLiteOpenHelperFactory().create(build);
    }

    @Override // app.tasks3.OnCompleteListener
    public final void onComplete(Task2 task) {
        SdkInitializer.INSTANCE.handleInitResult(this.context, task);
    }
}
