/*
 * Dagger members injector for LaunchOtherAppAction. It keeps the context provider, and
 * injectMembers reads one value from it per call. That value is cast to Context and stored in the
 * action's public context field via injectMContext.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class LaunchOtherAppAction_MembersInjector implements MembersInjector<LaunchOtherAppAction> {
  public final javax.inject.Provider context;

  public LaunchOtherAppAction_MembersInjector(javax.inject.Provider provider) {
    this.context = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new LaunchOtherAppAction_MembersInjector(provider);
  }

  public static void injectMContext(LaunchOtherAppAction launchOtherAppAction, Context context) {
    launchOtherAppAction.context = context;
  }

  @Override
  public void injectMembers(LaunchOtherAppAction launchOtherAppAction) {
    injectMContext(launchOtherAppAction, (Context) this.context.get());
  }
}
