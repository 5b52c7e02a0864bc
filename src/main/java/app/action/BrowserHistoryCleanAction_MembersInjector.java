package app.action;

import android.content.Context;

import injection.contracts.MembersInjector;
import yk0.a_2;

public final class BrowserHistoryCleanAction_MembersInjector implements MembersInjector<BrowserHistoryCleanAction> {
  public final a_2 contextProvider;

  public BrowserHistoryCleanAction_MembersInjector(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector create(a_2 contextProvider) {
    return new BrowserHistoryCleanAction_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BrowserHistoryCleanAction instance) {
    // The context is taken from the provider each time members are injected.
    injectMContext(instance, (Context) contextProvider.get());
  }

  public static void injectMContext(
      BrowserHistoryCleanAction instance, Context mContext) {
    // Writes the public field directly; nothing else on the instance is set.
    instance.context = mContext;
  }
}
