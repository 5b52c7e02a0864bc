/*
 * Holds the Room database behind one process-wide instance that is built lazily. Callers get it
 * through Companion.getInstance. The first call builds it from the application context, under the
 * file name KisaStatistics.db, and later calls return the same object. The concrete
 * KisaDatabase_Impl supplies the DAO.
 */
package com.dorvira.alyac.statistics.kisa.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.KisaStatisticDAO;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class KisaDatabase extends RoomDatabase {
    @Nullable
    public static KisaDatabase instance;

    @NotNull
    public static final KisaDatabaseCompanion Companion = new KisaDatabaseCompanion(null);

    /**
     * KisaDatabase_Impl implements this by creating the DAO once and caching it.
     */
    @NotNull
    public abstract KisaStatisticDAO KisaStatisticDAO();

    public static final class KisaDatabaseCompanion {
        public KisaDatabaseCompanion() {
        }

        @Nullable
        public final KisaDatabase getInstance(@NotNull Context context) {
            // The outer lock on the companion serialises every caller, so two threads cannot both
            // see null here and build two databases.
            synchronized (this) {
                Intrinsics.checkNotNullParameter(context, "context");
                if (KisaDatabase.instance == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(KisaDatabase.class)) {
                        KisaDatabaseCompanion kisaDatabaseCompanion = KisaDatabase.Companion;
                        // The application context is passed so the database does not keep the
                        // caller's Activity or other short-lived context alive.
                        KisaDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), KisaDatabase.class, "KisaStatistics.db").build();
                        Unit unit = Unit.INSTANCE;
                    }
                }

                return KisaDatabase.instance;
            }
        }

        // Kotlin's constructor for the companion object
        public KisaDatabaseCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
