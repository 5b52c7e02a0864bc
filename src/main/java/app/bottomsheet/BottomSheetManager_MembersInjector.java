package app.bottomsheet;

import android.content.Context;

import injection.contracts.b_2;

import yk0.a_2;

/**
 * Sets mContext on the singleton. The field is package-private so this static setter can assign it
 * directly.
 */
public final class BottomSheetManager_MembersInjector implements b_2<BottomSheetManager> {
  public final a_2<Context> contextProvider;

  public BottomSheetManager_MembersInjector(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static b_2<BottomSheetManager> create(a_2<Context> contextProvider) {
    return new BottomSheetManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BottomSheetManager instance) {
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(BottomSheetManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
