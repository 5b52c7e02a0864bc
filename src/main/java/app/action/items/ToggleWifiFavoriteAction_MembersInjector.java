/*
 * Dagger members injector for ToggleWifiFavoriteAction. The context provider is stored once, and
 * each injectMembers call gets a value, casts it to Context and assigns it to the action's context
 * field via injectMContext.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class ToggleWifiFavoriteAction_MembersInjector implements MembersInjector<ToggleWifiFavoriteAction> {
  public final javax.inject.Provider context;

  public ToggleWifiFavoriteAction_MembersInjector(javax.inject.Provider provider) {
    this.context = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new ToggleWifiFavoriteAction_MembersInjector(provider);
  }

  public static void injectMContext(ToggleWifiFavoriteAction toggleWifiFavoriteAction, Context context) {
    toggleWifiFavoriteAction.context = context;
  }

  @Override
  public void injectMembers(ToggleWifiFavoriteAction toggleWifiFavoriteAction) {
    injectMContext(toggleWifiFavoriteAction, (Context) this.context.get());
  }
}
