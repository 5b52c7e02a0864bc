/*
 * Wraps a list of statistics records as a DBFlow transaction body that calls save on each record
 * in list order when executed; the list is held by reference.
 */
package app.scan4;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import ui.StatisticsRecord;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveTransaction implements ITransaction {
	public final ArrayList<StatisticsRecord> items;

	public SaveTransaction(ArrayList<StatisticsRecord> list) {
		this.items = list;
	}

	@Override
	public void execute(DatabaseWrapper paramDatabaseWrapper) {
		Iterator localIterator = this.items.iterator();
		while (localIterator.hasNext()) {
			((StatisticsRecord) localIterator.next()).save();
		}
	}
}
