/*
 * Binds entity fields into Room insert statements for two tables, choosing the table by the kind
 * fixed at construction. HashDaoImpl builds one instance per kind. Room calls createQuery for the
 * SQL and bind for each object, so the positions bound in bind must follow the column order in the
 * query. Dates go through the DAO's converter and are stored as longs.
 */
package app.cylator.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.imagecompare3.HashImageComparisonEntity;
import app.imagecompare3.LastComparison;

public final class EntityInserter extends EntityInsertionAdapter {
    // 0 inserts HashImageComparisonEntity rows, anything else LastComparison rows
    public final int kind;
    /**
     * Owning DAO, used here only for its date converter.
     */
    public final HashDaoImpl dao;

    public EntityInserter(HashDaoImpl hashDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = hashDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The casts below throw ClassCastException if this instance is given an object of the
        // other entity type.
        switch (this.kind) {
            case 0:
                HashImageComparisonEntity hashImageComparisonEntity = (HashImageComparisonEntity) obj;
                supportSQLiteStatement.bindLong(1, hashImageComparisonEntity.getId());
                // Position 2 is dateAdded, stored as the converter's long timestamp.
                supportSQLiteStatement.bindLong(2, this.dao.converters.dateToTimestamp(hashImageComparisonEntity.getDateAdded()));
                supportSQLiteStatement.bindString(3, hashImageComparisonEntity.getHash());
                return;
            default:
                LastComparison lastComparison = (LastComparison) obj;
                supportSQLiteStatement.bindLong(1, lastComparison.getId());
                supportSQLiteStatement.bindLong(2, lastComparison.getImageCount());
                supportSQLiteStatement.bindLong(3, lastComparison.getImageGroup());
                supportSQLiteStatement.bindLong(4, this.dao.converters.dateToTimestamp(lastComparison.getDate()));
                // Position 5 is fileSize, the last column in the LastComparison insert.
                supportSQLiteStatement.bindDouble(5, lastComparison.getFileSize());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE overwrites a row whose key already exists instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `HashImageComparisonEntity` (`id`,`dateAdded`,`hash`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `LastComparison` (`id`,`imageCount`,`imageGroup`,`date`,`fileSize`) VALUES (?,?,?,?,?)";
        }
    }
}
