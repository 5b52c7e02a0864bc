package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets the context field on an existing LaunchOtherAppAction.
 */
public final class LaunchOtherAppAction_MembersInjector implements MembersInjector<LaunchOtherAppAction> {
  public final yk0.a_2 context;

  public LaunchOtherAppAction_MembersInjector(yk0.a_2 provider) {
    this.context = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new LaunchOtherAppAction_MembersInjector(provider);
  }

  public static void injectMContext(LaunchOtherAppAction launchOtherAppAction, Context context) {
    launchOtherAppAction.context = context;
  }

  @Override
  public void injectMembers(LaunchOtherAppAction launchOtherAppAction) {
    // The provider's value is cast to Context, so other types throw ClassCastException.
    injectMContext(launchOtherAppAction, (Context) this.context.get());
  }
}
