/*
 * Provides BuildConfigFlags; every call builds a new instance with its flag set to false.
 */
package app.home;

import app.util4.BuildConfigFlags;

import org.jetbrains.annotations.NotNull;

public final class BuildConfigModule {

  @NotNull
  public final BuildConfigFlags provideBuildConfig() {
    return new BuildConfigFlags(false);
  }
}
