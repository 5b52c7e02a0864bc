/*
 * Fills the context field of an AccessibilityPermissionBottomSheetAction from a Dagger provider.
 * The static create factory wraps the provider. On each call, injectMembers asks the provider for
 * a value, casts it to Context and passes it to injectContext, which assigns the field directly.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;

public final class AccessibilityPermissionBottomSheetAction_MembersInjector implements MembersInjector<AccessibilityPermissionBottomSheetAction> {
  public final javax.inject.Provider context;

  public AccessibilityPermissionBottomSheetAction_MembersInjector(javax.inject.Provider provider) {
    this.context = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new AccessibilityPermissionBottomSheetAction_MembersInjector(provider);
  }

  public static void injectContext(AccessibilityPermissionBottomSheetAction accessibilityPermissionBottomSheetAction, Context context) {
    accessibilityPermissionBottomSheetAction.context = context;
  }

  @Override
  public void injectMembers(AccessibilityPermissionBottomSheetAction accessibilityPermissionBottomSheetAction) {
    injectContext(accessibilityPermissionBottomSheetAction, (Context) this.context.get());
  }
}
