package dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of KisaStatisticDAO, bound to the database that hands it out.
 */
public final class KisaStatisticDAO_Impl implements KisaStatisticDAO {
    public final RoomDatabase database;

    public KisaStatisticDAO_Impl(@NonNull RoomDatabase database) {
        this.database = database;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
