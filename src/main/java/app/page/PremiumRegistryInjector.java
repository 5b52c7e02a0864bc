/*
 * Dagger members injector that fills the context field of a PremiumRegistryAction from a Context
 * provider. Each injectMembers call fetches one Context and hands it to the static injectMContext,
 * which can also be called directly with a given context.
 */
package app.page;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PremiumRegistryInjector implements MembersInjector<PremiumRegistryAction> {
  public final Provider<Context> provider;

  public PremiumRegistryInjector(Provider<Context> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PremiumRegistryAction> create(Provider<Context> provider) {
    return new PremiumRegistryInjector(provider);
  }

  @Override
  public void injectMembers(PremiumRegistryAction instance) {
    injectMContext(instance, provider.get());
  }

  public static void injectMContext(PremiumRegistryAction instance, Context context) {
    instance.context = context;
  }
}
