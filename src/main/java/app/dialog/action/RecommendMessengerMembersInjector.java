package app.dialog.action;

import android.content.Context;

/**
 * This fills ShareMessengerDialogItem.context. contextProvider.get() is called once for each
 * injectMembers call.
 */
public final class RecommendMessengerMembersInjector implements eh0.b_2<ShareMessengerDialogItem> {
  public final yk0.a_2<Context> contextProvider;

  public RecommendMessengerMembersInjector(yk0.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2<ShareMessengerDialogItem> create(yk0.a_2<Context> contextProvider) {
    return new RecommendMessengerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ShareMessengerDialogItem instance) {
    injectMContext(instance, contextProvider.get());
  }

  /**
   * The static form sets the field from a given Context without going through the provider.
   */
  public static void injectMContext(ShareMessengerDialogItem instance, Context context) {
    instance.context = context;
  }
}
