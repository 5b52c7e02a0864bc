/*
 * Fills the injected Context field of PrivacyAppInfoItem. Each injectMembers call asks the
 * provider for a Context and writes it straight into mContext through injectMContext. create is a
 * factory that wraps a provider in a new injector.
 */
package app.privacy.browser;

import android.content.Context;

public final class PrivacyAppInfoItem_MembersInjector implements dagger.MembersInjector<PrivacyAppInfoItem> {
  public final javax.inject.Provider<Context> contextProvider;

  public PrivacyAppInfoItem_MembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<PrivacyAppInfoItem> create(javax.inject.Provider<Context> contextProvider) {
    return new PrivacyAppInfoItem_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PrivacyAppInfoItem instance) {
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(PrivacyAppInfoItem instance, Context mContext) {
    instance.mContext = mContext;
  }
}
