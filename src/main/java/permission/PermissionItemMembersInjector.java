package permission;

import android.content.Context;

/**
 * Fills the public context field of PermissionItem from the provider.
 */
public final class PermissionItemMembersInjector implements eh0.b_2<PermissionItem> {
  public final yk0.a_2<Context> contextProvider;

  public PermissionItemMembersInjector(yk0.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2<PermissionItem> create(yk0.a_2<Context> contextProvider) {
    return new PermissionItemMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PermissionItem instance) {
    // The provider is read on each injection. The value is assigned without a null check.
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(PermissionItem instance, Context context) {
    instance.context = context;
  }
}
