/*
 * When run as a DBFlow transaction, inserts one RegularItemModel per given string, in array order.
 * The DatabaseWrapper argument is not used, and an empty array inserts nothing.
 */
package app.selveza;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import app.alrito.RegularItemModel;

public final class InsertNamesTransaction implements ITransaction {

    public final String[] names;

    public InsertNamesTransaction(String[] strArr) {
        this.names = strArr;
    }

    @Override // com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
    public final void execute(DatabaseWrapper databaseWrapper) {
        for (String str : this.names) {
            new RegularItemModel(str).insert();
        }
    }
}
