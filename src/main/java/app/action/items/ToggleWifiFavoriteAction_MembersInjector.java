package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets the context field on an existing ToggleWifiFavoriteAction.
 */
public final class ToggleWifiFavoriteAction_MembersInjector implements MembersInjector<ToggleWifiFavoriteAction> {
  public final yk0.a_2 context;

  public ToggleWifiFavoriteAction_MembersInjector(yk0.a_2 provider) {
    this.context = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new ToggleWifiFavoriteAction_MembersInjector(provider);
  }

  public static void injectMContext(ToggleWifiFavoriteAction toggleWifiFavoriteAction, Context context) {
    toggleWifiFavoriteAction.context = context;
  }

  @Override
  public void injectMembers(ToggleWifiFavoriteAction toggleWifiFavoriteAction) {
    // The provider's value is cast to Context, so other types throw ClassCastException.
    injectMContext(toggleWifiFavoriteAction, (Context) this.context.get());
  }
}
