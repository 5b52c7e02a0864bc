/*
 * Dagger members injector that fills ShareMessengerDialogItem's public context field, which
 * doStartAction reads for its strings.
 */
package app.dialog.action;

import android.content.Context;

public final class RecommendMessengerMembersInjector implements dagger.MembersInjector<ShareMessengerDialogItem> {
  public final javax.inject.Provider<Context> contextProvider;

  public RecommendMessengerMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<ShareMessengerDialogItem> create(javax.inject.Provider<Context> contextProvider) {
    return new RecommendMessengerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ShareMessengerDialogItem instance) {
    // Reads a value from the provider on every call and assigns it through injectMContext.
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(ShareMessengerDialogItem instance, Context context) {
    instance.context = context;
  }
}
