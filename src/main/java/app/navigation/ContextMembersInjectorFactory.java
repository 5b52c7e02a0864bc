package app.navigation;

import android.content.Context;

/**
 * Sets mContext on a PageFragmentAdapter from the given provider.
 */
public final class ContextMembersInjectorFactory implements eh0.b_2 {
  public final yk0.a_2 provider;

  public ContextMembersInjectorFactory(yk0.a_2 provider) {
    this.provider = provider;
  }

  public static eh0.b_2 create(yk0.a_2 provider) {
    return new ContextMembersInjectorFactory(provider);
  }

  public static void injectMContext(PageFragmentAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((PageFragmentAdapter) instance);
  }

  public void injectMembers(PageFragmentAdapter instance) {
    // The provider's value must be a Context, or the cast fails.
    injectMContext(instance, (Context) provider.get());
  }
}
