/*
 * Dagger members injector that assigns a Context from its provider to BottomSheetManager's
 * package-private mContext field. injectMembers calls the provider on each call, and
 * injectMContext performs the assignment itself.
 */
package app.bottomsheet;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetManager_MembersInjector implements MembersInjector<BottomSheetManager> {
  public final Provider<Context> contextProvider;

  public BottomSheetManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BottomSheetManager> create(Provider<Context> contextProvider) {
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
