/*
 * Supplies BrowserHistoryCleanAction's context field from a Provider. Each injectMembers call
 * fetches one Context and assigns it through the static helper.
 */
package app.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrowserHistoryCleanAction_MembersInjector implements MembersInjector<BrowserHistoryCleanAction> {
  public final Provider contextProvider;

  public BrowserHistoryCleanAction_MembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector create(Provider contextProvider) {
    return new BrowserHistoryCleanAction_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BrowserHistoryCleanAction instance) {
    // The provider is untyped, so its result is cast to Context.
    injectMContext(instance, (Context) contextProvider.get());
  }

  public static void injectMContext(
      BrowserHistoryCleanAction instance, Context mContext) {
    instance.context = mContext;
  }
}
