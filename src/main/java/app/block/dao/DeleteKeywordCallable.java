package app.block.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import app.nordarex.NordaRexKeyword;
import kotlin.Unit;

public final class DeleteKeywordCallable implements Callable<Unit> {
  public final BlockDatabase_Impl dao;

  public final NordaRexKeyword keyword;

  public DeleteKeywordCallable(BlockDatabase_Impl dao, NordaRexKeyword keyword) {
    this.dao = dao;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // The delete runs in its own transaction. A keyword with no matching stored row changes
    // nothing and still returns Unit.INSTANCE.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfNordaRexKeyword.handle(this.keyword);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
