/*
 * Dagger members injector for OpenMarketAction. It stores the context provider, and each
 * injectMembers call fetches a value, casts it to Context and assigns it to the action's context
 * field through the static injectMContext helper.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class OpenMarketAction_MembersInjector implements MembersInjector<OpenMarketAction> {
  public final javax.inject.Provider context;

  public OpenMarketAction_MembersInjector(javax.inject.Provider provider) {
    this.context = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new OpenMarketAction_MembersInjector(provider);
  }

  public static void injectMContext(OpenMarketAction openMarketAction, Context context) {
    openMarketAction.context = context;
  }

  @Override
  public void injectMembers(OpenMarketAction openMarketAction) {
    injectMContext(openMarketAction, (Context) this.context.get());
  }
}
