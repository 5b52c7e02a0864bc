/*
 * Dagger members injector that sets BackgroundMemoryCleaningItem.mContext from a Context provider.
 * The untyped injectMembers casts and delegates to the typed one, which asks the provider for a
 * Context on every call.
 */
package app.items;

import android.content.Context;

public final class BackgroundMemoryCleaningItemMembersInjector implements dagger.MembersInjector {
  public final javax.inject.Provider contextProvider;

  public BackgroundMemoryCleaningItemMembersInjector(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider contextProvider) {
    return new BackgroundMemoryCleaningItemMembersInjector(contextProvider);
  }

  /**
   * Static setter that generated code uses to assign the field directly.
   */
  public static void injectMContext(BackgroundMemoryCleaningItem instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((BackgroundMemoryCleaningItem) instance);
  }

  public void injectMembers(BackgroundMemoryCleaningItem instance) {
    injectMContext(instance, (Context) contextProvider.get());
  }
}
