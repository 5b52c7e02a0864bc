package app.action.items;

import android.content.Context;

import injection.contracts.MembersInjector;

/**
 * Sets the context field, despite the method name, on an existing ToggleFlashLightAction.
 */
public final class ToggleFlashLightAction_MembersInjector implements MembersInjector<ToggleFlashLightAction> {
  public final yk0.a_2 context;

  public ToggleFlashLightAction_MembersInjector(yk0.a_2 provider) {
    this.context = provider;
  }

  public static MembersInjector create(yk0.a_2 provider) {
    return new ToggleFlashLightAction_MembersInjector(provider);
  }

  public static void injectMContext(ToggleFlashLightAction toggleFlashLightAction, Context context) {
    toggleFlashLightAction.context = context;
  }

  @Override
  public void injectMembers(ToggleFlashLightAction toggleFlashLightAction) {
    // The provider's value is cast to Context, so other types throw ClassCastException.
    injectMContext(toggleFlashLightAction, (Context) this.context.get());
  }
}
