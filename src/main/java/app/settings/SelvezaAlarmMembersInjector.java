package app.settings;

import android.content.Context;

public final class SelvezaAlarmMembersInjector implements eh0.b_2 {
  public final yk0.a_2 contextProvider;

  public SelvezaAlarmMembersInjector(yk0.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2 create(yk0.a_2 contextProvider) {
    return new SelvezaAlarmMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SelvezaAlarmItem) instance);
  }

  public void injectMembers(SelvezaAlarmItem instance) {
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
