/*
 * Dagger members injector for ToggleFlashLightAction. It holds the context provider, and each
 * injectMembers call reads one value, casts it to Context and assigns it to the action's context
 * field through injectMContext.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class ToggleFlashLightAction_MembersInjector implements MembersInjector<ToggleFlashLightAction> {
  public final javax.inject.Provider context;

  public ToggleFlashLightAction_MembersInjector(javax.inject.Provider provider) {
    this.context = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new ToggleFlashLightAction_MembersInjector(provider);
  }

  public static void injectMContext(ToggleFlashLightAction toggleFlashLightAction, Context context) {
    toggleFlashLightAction.context = context;
  }

  @Override
  public void injectMembers(ToggleFlashLightAction toggleFlashLightAction) {
    injectMContext(toggleFlashLightAction, (Context) this.context.get());
  }
}
