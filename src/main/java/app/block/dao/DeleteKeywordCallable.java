package app.block.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import app.nordarex.NordaRexKeyword;
import zk0.r0;

public final class DeleteKeywordCallable implements Callable<r0> {
  public final BlockDatabase_Impl dao;

  public final NordaRexKeyword keyword;

  public DeleteKeywordCallable(BlockDatabase_Impl dao, NordaRexKeyword keyword) {
    this.dao = dao;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public r0 call() throws Exception {
    // The delete runs in its own transaction. A keyword with no matching stored row changes
    // nothing and still returns r0.INSTANCE.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfNordaRexKeyword.handle(this.keyword);
      this.dao.__db.setTransactionSuccessful();
      return r0.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
