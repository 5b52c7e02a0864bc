/*
 * Holds a Context given at construction for a factory to provide.
 */
package app.di4;

import android.content.Context;

public final class ContextModule {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
