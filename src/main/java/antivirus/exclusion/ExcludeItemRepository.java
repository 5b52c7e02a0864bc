/*
 * Single enum instance that saves, lists, finds and deletes exclusion rows through DBFlow queries,
 * matching rows on exact path equality. Through the shared RecordRepository interface it can also
 * fill the table with rows generated by Faker.
 */
package antivirus.exclusion;

import android.text.TextUtils;

import com.github.javafaker.Faker;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import app.records.DummyConfig;
import app.records.RecordRepository;

public enum ExcludeItemRepository implements RecordRepository {
    INSTANCE;

    @Override
    public void generateDummy(DummyConfig counter) {
        Faker faker = new Faker();
        Integer zero = 0;
        // Each generated row is saved on its own, so a count of 3 runs three separate saves.
        for (int i = 0; i < counter.getCount(); i++) {
            ExcludeItem dummy = new ExcludeItem();
            dummy.path = faker.app().name();
            dummy.isInstalledApp = faker.bool().bool();
            dummy.malName = faker.name().name();
            dummy.malType = zero;
            dummy.score = zero;
            dummy.engineName = "";
            record(dummy);
        }
    }

    @Override
    public void record(Object object) {
        // The cast throws for anything other than an ExcludeItem; the call then goes to the typed
        // overload below.
        ExcludeItem item = (ExcludeItem) object;
        record(item);
    }

    public void record(ExcludeItem item) {
        item.save();
    }

    public List<ExcludeItem> load(boolean asc) {
        // asc true orders by ascending id, so rows come back in insertion order.
        return SQLite.select()
                .from(ExcludeItem.class)
                .orderBy(ExcludeItemAdapter.id, asc)
                .queryList();
    }

    public boolean contain(String filePath) {
        // A null or empty path returns false without querying.
        if (TextUtils.isEmpty(filePath))
            return false;
        // querySingle returns null when no row has this exact path.
        ExcludeItem record = SQLite
                .select()
                .from(ExcludeItem.class)
                .where(ExcludeItemAdapter.path.eq(filePath))
                .querySingle();
        return record != null;
    }

    public long remove(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return 0;
        // count() runs the delete and returns the rows removed, 0 when no path matches.
        return SQLite.delete()
                .from(ExcludeItem.class)
                .where(ExcludeItemAdapter.path.eq(filePath))
                .count();
    }

    public void clearAll() {
        // Deletes every row but keeps the table.
        Delete.tables(ExcludeItem.class);
    }
}
