/*
 * Dagger members injector for PermissionItem. Each injection takes a Context from the provider and
 * writes it into the item's public context field.
 */
package permission;

import android.content.Context;

public final class PermissionItemMembersInjector implements dagger.MembersInjector<PermissionItem> {
  /**
   * This supplies the Context set on every item.
   */
  public final javax.inject.Provider<Context> contextProvider;

  public PermissionItemMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<PermissionItem> create(javax.inject.Provider<Context> contextProvider) {
    return new PermissionItemMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PermissionItem instance) {
    // get() is called once per injected item, so each item receives whatever the provider returns
    // at that moment.
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(PermissionItem instance, Context context) {
    // This direct field write is why PermissionItem.context is public.
    instance.context = context;
  }
}
