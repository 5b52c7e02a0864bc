package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets the context field on an existing OpenMarketAction.
 */
public final class OpenMarketAction_MembersInjector implements MembersInjector<OpenMarketAction> {
  public final yk0.a_2 context;

  public OpenMarketAction_MembersInjector(yk0.a_2 provider) {
    this.context = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new OpenMarketAction_MembersInjector(provider);
  }

  public static void injectMContext(OpenMarketAction openMarketAction, Context context) {
    openMarketAction.context = context;
  }

  @Override
  public void injectMembers(OpenMarketAction openMarketAction) {
    // The provider's value is cast to Context, so other types throw ClassCastException.
    injectMContext(openMarketAction, (Context) this.context.get());
  }
}
