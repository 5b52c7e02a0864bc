/*
 * Inserts one RegexItem per string after trimming surrounding whitespace, so " abc " is stored as
 * "abc"; a null element fails at trim(). The DatabaseWrapper argument is not referenced.
 */
package app.selveza;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import app.alrito.RegexItem;

public final class InsertTrimmedNamesTransaction implements ITransaction {

    public final String[] names;

    public InsertTrimmedNamesTransaction(String[] strArr) {
        this.names = strArr;
    }

    @Override // com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
    public final void execute(DatabaseWrapper databaseWrapper) {
        for (String str : this.names) {
            new RegexItem(str.trim()).insert();
        }
    }
}
