package app.privacy.browser;

import android.content.Context;

/**
 * Assigns mContext directly, so that field must stay visible to this package.
 */
public final class PrivacyAppInfoItem_MembersInjector implements eh0.b_2<PrivacyAppInfoItem> {
  public final yk0.a_2<Context> contextProvider;

  public PrivacyAppInfoItem_MembersInjector(yk0.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2<PrivacyAppInfoItem> create(yk0.a_2<Context> contextProvider) {
    return new PrivacyAppInfoItem_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PrivacyAppInfoItem instance) {
    // Reads the Context from contextProvider on every injection.
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(PrivacyAppInfoItem instance, Context mContext) {
    instance.mContext = mContext;
  }
}
