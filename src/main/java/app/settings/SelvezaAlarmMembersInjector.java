/*
 * Fills SelvezaAlarmItem.context from one raw provider, casting its get() result to Context.
 * Unlike the two-provider injectors in this package, it calls no inherited injector.
 */
package app.settings;

import android.content.Context;

public final class SelvezaAlarmMembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider contextProvider;

  public SelvezaAlarmMembersInjector(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
    return new SelvezaAlarmMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SelvezaAlarmItem) instance);
  }

  public void injectMembers(SelvezaAlarmItem instance) {
    // A provider that yields a non-Context value fails here with ClassCastException.
    injectMContext(instance, (Context) contextProvider.get());
  }

  /**
   * Sets SelvezaAlarmItem.context, which the item reads for its dialog strings. The item triggers
   * injection from its constructor.
   */
  public static void injectMContext(SelvezaAlarmItem instance, Context mContext) {
    instance.context = mContext;
  }
}
