/*
 * Factory that supplies BuildConfigFlags by passing each get() to the module's provideBuildConfig.
 */
package app.home;

import app.util4.BuildConfigFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigFactory implements Factory<BuildConfigFlags> {
  public final BuildConfigModule module;

  public BuildConfigFactory(BuildConfigModule module) {
    this.module = module;
  }

  public static BuildConfigFactory create(BuildConfigModule module) {
    return new BuildConfigFactory(module);
  }

  /**
   * Static entry point shared with get(); a null from the module throws in
   * checkNotNullFromProvides instead of reaching the injection site.
   */
  public static BuildConfigFlags provideBuildConfig(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }

  @Override
  public BuildConfigFlags get() {
    return provideBuildConfig(module);
  }
}
