package statisticsdb;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the name and schema version constants for the statistics database.
 */
public class StatisticsDatabase {

    public static final String NAME = "StatisticsDatabase";

    public static final int VERSION = 5;

    /**
     * Brings the table of one model up to its adapter's columns: each column of the creation
     * query that the stored table lacks is added.
     */
    public static class StatisticsMigration implements Migration {
        private static final Pattern COLUMN = Pattern.compile("[(,]\\s*`([^`]+)`\\s+([A-Z]+)");

        private final Class<?> modelClass;

        public StatisticsMigration(Class<?> modelClass) {
            this.modelClass = modelClass;
        }

        @Override
        public void onPreMigrate() {
        }

        @Override
        public void migrate(DatabaseWrapper database) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(modelClass);
            String table = QueryBuilder.stripQuotes(adapter.getTableName());
            Set<String> existing = new HashSet<>();
            Cursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", (String[]) null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            Matcher matcher = COLUMN.matcher(adapter.getCreationQuery());
            while (matcher.find()) {
                if (!existing.contains(matcher.group(1))) {
                    database.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + matcher.group(1) + "` " + matcher.group(2));
                }
            }
        }

        @Override
        public void onPostMigrate() {
        }
    }
}
