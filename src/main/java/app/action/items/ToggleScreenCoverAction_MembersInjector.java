/*
 * Dagger members injector for ToggleScreenCoverAction. It keeps the context provider. Every
 * injectMembers call fetches a value, casts it to Context and writes it into the action's context
 * field through the static injectMContext helper.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class ToggleScreenCoverAction_MembersInjector implements MembersInjector<ToggleScreenCoverAction> {
  public final javax.inject.Provider context;

  public ToggleScreenCoverAction_MembersInjector(javax.inject.Provider provider) {
    this.context = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new ToggleScreenCoverAction_MembersInjector(provider);
  }

  public static void injectMContext(ToggleScreenCoverAction toggleScreenCoverAction, Context context) {
    toggleScreenCoverAction.context = context;
  }

  @Override
  public void injectMembers(ToggleScreenCoverAction toggleScreenCoverAction) {
    injectMContext(toggleScreenCoverAction, (Context) this.context.get());
  }
}
