/*
 * Dagger members injector that fills GrantSdCardAction's context field. injectMembers takes a
 * Context from the provider on each call and hands it to injectMContext, which assigns it
 * directly.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GrantSdCardActionMembersInjector implements MembersInjector<GrantSdCardAction> {
  public final Provider<Context> contextProvider;

  public GrantSdCardActionMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GrantSdCardAction> create(Provider<Context> contextProvider) {
    return new GrantSdCardActionMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(GrantSdCardAction instance) {
    // A fresh provider lookup happens on every injection.
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(GrantSdCardAction instance, Context context) {
    instance.context = context;
  }
}
