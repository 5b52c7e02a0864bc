package app.items;

import android.content.Context;

/**
 * Sets mContext on a BackgroundMemoryCleaningItem from contextProvider.
 */
public final class BackgroundMemoryCleaningItemMembersInjector implements eh0.b_2 {
  public final yk0.a_2 contextProvider;

  public BackgroundMemoryCleaningItemMembersInjector(yk0.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static eh0.b_2 create(yk0.a_2 contextProvider) {
    return new BackgroundMemoryCleaningItemMembersInjector(contextProvider);
  }

  public static void injectMContext(BackgroundMemoryCleaningItem instance, Context mContext) {
    instance.mContext = mContext;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked at compile time; any other type throws ClassCastException.
    injectMembers((BackgroundMemoryCleaningItem) instance);
  }

  public void injectMembers(BackgroundMemoryCleaningItem instance) {
    // Asks the provider for a context on every injection.
    injectMContext(instance, (Context) contextProvider.get());
  }
}
