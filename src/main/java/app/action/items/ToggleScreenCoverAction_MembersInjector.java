package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets the context field on an existing ToggleScreenCoverAction.
 */
public final class ToggleScreenCoverAction_MembersInjector implements MembersInjector<ToggleScreenCoverAction> {
  public final yk0.a_2 context;

  public ToggleScreenCoverAction_MembersInjector(yk0.a_2 provider) {
    this.context = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new ToggleScreenCoverAction_MembersInjector(provider);
  }

  public static void injectMContext(ToggleScreenCoverAction toggleScreenCoverAction, Context context) {
    toggleScreenCoverAction.context = context;
  }

  @Override
  public void injectMembers(ToggleScreenCoverAction toggleScreenCoverAction) {
    // The provider's value is cast to Context, so other types throw ClassCastException.
    injectMContext(toggleScreenCoverAction, (Context) this.context.get());
  }
}
