/*
 * Dagger members injector that fills the context field of a DeviceAdminSettingAction from a
 * Context provider. Each injectMembers call fetches one Context and hands it to the static
 * injectMContext, which can also be called directly with a given context.
 */
package app.page;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MContextInjector implements MembersInjector<DeviceAdminSettingAction> {
  public final Provider<Context> provider;

  public MContextInjector(Provider<Context> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DeviceAdminSettingAction> create(Provider<Context> provider) {
    return new MContextInjector(provider);
  }

  @Override
  public void injectMembers(DeviceAdminSettingAction instance) {
    injectMContext(instance, provider.get());
  }

  public static void injectMContext(DeviceAdminSettingAction instance, Context context) {
    instance.context = context;
  }
}
