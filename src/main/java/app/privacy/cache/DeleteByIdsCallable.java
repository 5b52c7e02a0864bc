/*
 * Deletes all cache rows whose ids appear in a list, building the IN clause to fit the list size
 * at call time and running it in one transaction.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdsCallable implements Callable<Unit> {
  public final VallaVikCacheDaoImpl dao;

  public final List<Long> ids;

  public DeleteByIdsCallable(VallaVikCacheDaoImpl dao, List<Long> ids) {
    this.dao = dao;
    this.ids = ids;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM VallaVikCache WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id: ids [4, 9, 12] give IN (?,?,?). The count changes per call, so a
    // fresh statement is compiled instead of a shared one.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = dao.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : ids) {
      // Binding follows list order from index 1, so 4 goes to 1, 9 to 2 and 12 to 3.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
