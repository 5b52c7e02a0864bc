/*
 * When run as a DBFlow transaction, calls insert on one new KeywordRegularItemModel per record,
 * duplicates included, in array order. The DatabaseWrapper argument is ignored.
 */
package app.selveza;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import app.alrito.KeywordRegularItemModel;

public final class InsertRecordsTransaction implements ITransaction {

    public final String[] records;

    public InsertRecordsTransaction(String[] strArr) {
        this.records = strArr;
    }

    @Override // com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
    public final void execute(DatabaseWrapper databaseWrapper) {
        for (String str : this.records) {
            new KeywordRegularItemModel(str).insert();
        }
    }
}
