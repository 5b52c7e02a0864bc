package app.settings;

import android.content.Context;

public final class DbAutoUpdateMembersInjector implements eh0.b_2 {
  public final yk0.a_2 contextProvider;

  public DbAutoUpdateMembersInjector(yk0.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2 create(yk0.a_2 contextProvider) {
    return new DbAutoUpdateMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DbAutoUpdateItem) instance);
  }

  public void injectMembers(DbAutoUpdateItem instance) {
    injectMContext(instance, (Context) contextProvider.get());
  }

  /**
   * Keeps the mContext name but writes DbAutoUpdateItem.context, which the item needs for its
   * dialog strings.
   */
  public static void injectMContext(DbAutoUpdateItem instance, Context mContext) {
    instance.context = mContext;
  }
}
