/*
 * Dagger members injector that fills the context field of a SecondContextAction from a Context
 * provider. Each injectMembers call fetches one Context and hands it to the static injectMContext,
 * which can also be called directly with a given context.
 */
package app.page;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecondContextInjector implements MembersInjector<SecondContextAction> {
  public final Provider<Context> provider;

  public SecondContextInjector(Provider<Context> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SecondContextAction> create(Provider<Context> provider) {
    return new SecondContextInjector(provider);
  }

  @Override
  public void injectMembers(SecondContextAction instance) {
    injectMContext(instance, provider.get());
  }

  public static void injectMContext(SecondContextAction instance, Context context) {
    instance.context = context;
  }
}
