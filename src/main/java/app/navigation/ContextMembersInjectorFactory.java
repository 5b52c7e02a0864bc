/*
 * Dagger members injector that sets the context field of a PageFragmentAdapter from its single
 * provider. The provider's get() is called again on each injection.
 */
package app.navigation;

import android.content.Context;

public final class ContextMembersInjectorFactory implements dagger.MembersInjector {
  public final javax.inject.Provider provider;

  public ContextMembersInjectorFactory(javax.inject.Provider provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider provider) {
    return new ContextMembersInjectorFactory(provider);
  }

  public static void injectMContext(PageFragmentAdapter instance, Context mContext) {
    instance.context = mContext;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a PageFragmentAdapter throws ClassCastException.
    injectMembers((PageFragmentAdapter) instance);
  }

  public void injectMembers(PageFragmentAdapter instance) {
    injectMContext(instance, (Context) provider.get());
  }
}
