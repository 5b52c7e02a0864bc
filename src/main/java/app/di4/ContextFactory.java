/*
 * Dagger factory that supplies the Context held by a ContextModule, reading it on every get call.
 * provideContext fails with NullPointerException if that context is null.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  public static ContextFactory create(ContextModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context);
  }

  @Override public Context get() {
    return provideContext(module);
  }
}
